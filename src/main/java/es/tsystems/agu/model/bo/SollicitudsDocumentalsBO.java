package es.tsystems.agu.model.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Interfície de la BO SollicitudsDocumentals.
 */
public interface SollicitudsDocumentalsBO {

    /**
     * Canvia l'estat de les sol·licituds documentals.
     */
    public void modificaEstatSollicitudsDocumentals(List<Long> idsSollicitud,
            String usuario, Long estatDesti, String observacions, Map<Long,
            String> resultatGDO, String idUnitatGestora);

    /**
     * Files dels fulls de les sol·licituds.
     */
    public List obtenirEstructuraFullSolcitiud(List idsSollicitud);

    /**
     * Fulls de les sol·licituds desats al GDO.
     */
    public Map<Long,
            String> obtenirFullsSollicitudsDocumentals(List<Long> sollicitudsDocumentals,
            Long estatOrigen, Long estatDesti, String observacions,
            String codiIdioma, Locale locale, ResourceBundle bundle,
            boolean repetirPerUI) throws JusticiaBusinessException;

    /**
     * Llistat de les ubicacions de les sol·licituds.
     */
    public byte[] obtenirLlistatUbicacions(List<Long> idSollicitud,
            String estat, String tipus, String codiIdioma, Locale locale,
            ResourceBundle bundle) throws JusticiaBusinessException;

    /**
     * Fulls de sortida de les sol·licituds.
     */
    public byte[] obtenirSortidaFullsSollicitud(List<Long> idsSollicitud,
            String codiIdioma, Locale locale,
            ResourceBundle bundle) throws JusticiaBusinessException;

    /**
     * Llistat de les ubicacions dels volums.
     */
    public byte[] obtenirVolumsLlistatUbicacions(List idsSollicitud);

    /**
     * Alta d'una sol·licitud documental.
     */
    public void altaSollicitudDocumental(String usuari, String tipusArxiu,
            String codiIdioma, int idUnitatFuncional, int numeroProcediment,
            short anyProcediment, String codiProcediment, boolean incloureCD,
            String tipusSollicitud,
            String observacions) throws JusticiaBusinessException;

    /**
     * Indica si hi ha estats de destí per als rols de l'usuari.
     */
    public boolean exiteixenEstatsDesti(boolean arxiuTreballResponsable,
            boolean arxiuTreballEntrega, String tipusSollicitudDocumental,
            long estatOrigen, String codiIdioma);

    /**
     * Descripció d'un estat de sol·licitud.
     */
    public String recuperaDescripcionEstadoSolicitud(Long idEstat,
            String codiIdioma);

    /**
     * Camps d'un expedient.
     */
    public Map<String, String> obtenirExpedient(Long idExpedient);
}
