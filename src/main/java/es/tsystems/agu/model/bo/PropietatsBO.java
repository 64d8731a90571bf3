package es.tsystems.agu.model.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

/**
 * Interfície de la BO Propietats.
 */
public interface PropietatsBO {

    /**
     * Tipus d'arxiu d'un tipus d'unitat.
     */
    public String obtenirTipusArxiu(String tipusUnitat);

    /**
     * Comprova que la unitat existeix i és del tipus d'arxiu donat.
     */
    public void comprovacioParametritzacio(String idUnitatFuncional,
            String tipusArxiu) throws JusticiaBusinessException;

    /**
     * Valor únic d'una propietat.
     */
    public String obtenirParametreUnic(String codiPropietat);

    /**
     * Valor d'una propietat per a un cas, o el valor per defecte.
     */
    public String obtenirParametreMultiValor(String codiPropietat,
            String codiCas, boolean valorDefecte);
}
