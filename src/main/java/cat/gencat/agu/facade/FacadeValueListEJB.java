package cat.gencat.agu.facade;

import java.util.Map;

/**
 * Façana de les llistes de valors (LV) que implementa l'EJB.
 */
public interface FacadeValueListEJB {

    /**
     * Comprovacions de la renumeració de les UI.
     */
    public void comprovacionsRenumeracioUIs(String idTransferencia,
            String tipusArxiu);

    /**
     * Dades d'una transferència d'entrada.
     */
    public Map obtenirDadesTransferenciaEntrada(String idTransfer);

    /**
     * Dades d'una transferència de sortida.
     */
    public Map obtenirDadesTransferenciaSortida(String idTransfer);
}
