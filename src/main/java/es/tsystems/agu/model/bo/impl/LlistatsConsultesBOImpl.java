package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.Locale;
import java.util.ResourceBundle;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.LlistatsConsultesBO;

/**
 * Implementació de la BO LlistatsConsultes.
 */
public class LlistatsConsultesBOImpl extends JdbcDaoSupport implements LlistatsConsultesBO {

    /**
     * @see es.tsystems.agu.model.bo.LlistatsConsultesBO#obtenirDadesInventariExpedients
     */
    public byte[] obtenirDadesInventariExpedients(String unitatTreball,
            String codiUnitatTreball, String unitatGestora, String any,
            String numProcIni, String numProcFin, String classe,
            String custodiaInt, String custodiaExt, String format,
            String codiIdioma, Locale locale, ResourceBundle bundle,
            String option) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.LlistatsConsultesBO#obtenirDadesUI
     */
    public byte[] obtenirDadesUI(String codiUnitatTreball, String unitatGestora,
            String ambitJuris, String partitJud, String any,
            String tipologiaDoc, String diposit,
            String codiIdioma) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.LlistatsConsultesBO#obtenirDadesRevisioPreliminarEvaluacio
     */
    public byte[] obtenirDadesRevisioPreliminarEvaluacio(String codiUnitatTreball,
            String unitatGestora, String codiSerieDoc, String anyIni,
            String anyFin, String anyFermesa,
            String codiIdioma) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }
}
