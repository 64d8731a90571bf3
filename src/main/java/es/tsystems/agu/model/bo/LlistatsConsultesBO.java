package es.tsystems.agu.model.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Interfície de la BO LlistatsConsultes.
 */
public interface LlistatsConsultesBO {

    /**
     * Inventari d'expedients en PDF.
     */
    public byte[] obtenirDadesInventariExpedients(String unitatTreball,
            String codiUnitatTreball, String unitatGestora, String any,
            String numProcIni, String numProcFin, String classe,
            String custodiaInt, String custodiaExt, String format,
            String codiIdioma, Locale locale, ResourceBundle bundle,
            String option) throws JusticiaBusinessException;

    /**
     * Dades d'una UI.
     */
    public byte[] obtenirDadesUI(String codiUnitatTreball, String unitatGestora,
            String ambitJuris, String partitJud, String any,
            String tipologiaDoc, String diposit,
            String codiIdioma) throws JusticiaBusinessException;

    /**
     * Revisió preliminar d'avaluació en PDF.
     */
    public byte[] obtenirDadesRevisioPreliminarEvaluacio(String codiUnitatTreball,
            String unitatGestora, String codiSerieDoc, String anyIni,
            String anyFin, String anyFermesa,
            String codiIdioma) throws JusticiaBusinessException;
}
