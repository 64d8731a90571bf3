package es.tsystems.agu.model.bo.impl;

import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO;
import es.tsystems.agu.model.bo.MantenimentVolumsBO;

/**
 * Implementació de la BO MantenimentVolums.
 */
public class MantenimentVolumsBOImpl extends JdbcDaoSupport implements MantenimentVolumsBO {

    /**
     * BO de Manteniment d'Unitats d'Instal·lació
     */
    private MantenimentUnitatsInstalacioBO mantenimentUnitatsInstalacioBO;

    public void setMantenimentUnitatsInstalacioBO(MantenimentUnitatsInstalacioBO mantenimentUnitatsInstalacioBO) {
        this.mantenimentUnitatsInstalacioBO = mantenimentUnitatsInstalacioBO;
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#altaVolum
     */
    public void altaVolum(long idExpedientArxiu, String tipologiaDocumental,
            String tipusFormat, short numVolum, String observacions, long idUI,
            int numeroUI, long idUnitatTopografica, String formatUI,
            String indEspaiLliure, String usuari, int idArxiuTreball,
            int idUnitatGestora, short anyUI, String tipusUnitatUsuari) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#comprobaExistenciaVolumPaper
     */
    public boolean comprobaExistenciaVolumPaper(String idExpedient,
            String numVolum) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#comprobaExistenciaVolumTipusFormat
     */
    public boolean comprobaExistenciaVolumTipusFormat(String idExpedient,
            String numVolum) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#modificarVolum
     */
    public void modificarVolum(String idVolum, String tipologiaDocUI,
            String numVolum, String observacionsVolum, String idUi,
            String numUI, String indEspaiLliure, String idUnitatTopografica,
            String formatUI, String indicadorUI, String usuari,
            int idArxiuTreball, int idUnitatGestora, String classeProcediment,
            short anyUI, String tipusUnitatUsuari) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#obtenirPropostaNouVolum
     */
    public Map obtenirPropostaNouVolum(String idExpedient, String classe,
            String tipusFormat, String tipusArxiu, String idioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#obtenirDadesVolum
     */
    public Map obtenirDadesVolum(String idVolum, String idioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#obtenirVolumNumMaxExpedient
     */
    public int obtenirVolumNumMaxExpedient(String idExpedient) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#comprobaEsborrarExpedient
     */
    public boolean comprobaEsborrarExpedient(long idVolum) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#eliminarVolum
     */
    public boolean eliminarVolum(long idVolum, String usuario) {
        throw new UnsupportedOperationException();
    }
}
