package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.gdo.GestorDocumental;
import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.SollicitudsDocumentalsBO;

/**
 * Implementació de la BO SollicitudsDocumentals.
 */
public class SollicitudsDocumentalsBOImpl extends JdbcDaoSupport implements SollicitudsDocumentalsBO {

    /**
     * Gestor documental (GDO)
     */
    private GestorDocumental gestorDocumental;

    public void setGestorDocumental(GestorDocumental gestorDocumental) {
        this.gestorDocumental = gestorDocumental;
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#modificaEstatSollicitudsDocumentals
     */
    public void modificaEstatSollicitudsDocumentals(List<Long> idsSollicitud,
            String usuario, Long estatDesti, String observacions, Map<Long,
            String> resultatGDO, String idUnitatGestora) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#obtenirEstructuraFullSolcitiud
     */
    public List obtenirEstructuraFullSolcitiud(List idsSollicitud) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#obtenirFullsSollicitudsDocumentals
     */
    public Map<Long,
            String> obtenirFullsSollicitudsDocumentals(List<Long> sollicitudsDocumentals,
            Long estatOrigen, Long estatDesti, String observacions,
            String codiIdioma, Locale locale, ResourceBundle bundle,
            boolean repetirPerUI) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#obtenirLlistatUbicacions
     */
    public byte[] obtenirLlistatUbicacions(List<Long> idSollicitud,
            String estat, String tipus, String codiIdioma, Locale locale,
            ResourceBundle bundle) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#obtenirSortidaFullsSollicitud
     */
    public byte[] obtenirSortidaFullsSollicitud(List<Long> idsSollicitud,
            String codiIdioma, Locale locale,
            ResourceBundle bundle) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#obtenirVolumsLlistatUbicacions
     */
    public byte[] obtenirVolumsLlistatUbicacions(List idsSollicitud) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#altaSollicitudDocumental
     */
    public void altaSollicitudDocumental(String usuari, String tipusArxiu,
            String codiIdioma, int idUnitatFuncional, int numeroProcediment,
            short anyProcediment, String codiProcediment, boolean incloureCD,
            String tipusSollicitud,
            String observacions) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#exiteixenEstatsDesti
     */
    public boolean exiteixenEstatsDesti(boolean arxiuTreballResponsable,
            boolean arxiuTreballEntrega, String tipusSollicitudDocumental,
            long estatOrigen, String codiIdioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#recuperaDescripcionEstadoSolicitud
     */
    public String recuperaDescripcionEstadoSolicitud(Long idEstat,
            String codiIdioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#obtenirExpedient
     */
    public Map<String, String> obtenirExpedient(Long idProdediment) {
        throw new UnsupportedOperationException();
    }
}
