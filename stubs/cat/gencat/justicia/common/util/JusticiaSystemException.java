/*
 * Stand-in for the department's common system exception, which is not published: unchecked, so
 * the EJB container rolls the call back.
 */
package cat.gencat.justicia.common.util;

/**
 * Error de sistema; el contenidor desfà la crida.
 */
public class JusticiaSystemException extends RuntimeException {

    /**
     * UID serialitzacio
     */
    private static final long serialVersionUID = 1L;

    /**
     * @param missatge text de l'error
     */
    public JusticiaSystemException(String missatge) {
        super(missatge);
    }
}
