/*
 * Stand-in for the department's common business exception, which is not published: a checked
 * exception whose message is a message key such as agu.error.expedient.noExisteix.
 */
package cat.gencat.justicia.common.util;

/**
 * Error de negoci; el missatge és la clau del text.
 */
public class JusticiaBusinessException extends Exception {

    /**
     * UID serialitzacio
     */
    private static final long serialVersionUID = 1L;

    /**
     * @param clauMissatge clau del missatge d'error
     */
    public JusticiaBusinessException(String clauMissatge) {
        super(clauMissatge);
    }
}
