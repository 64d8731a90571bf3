package es.tsystems.agu.model.bo;

import java.util.Map;

/**
 * Interfície de la BO MantenimentVolums.
 */
public interface MantenimentVolumsBO {

    /**
     * Alta d'un volum.
     */
    public void altaVolum(long idExpedientArxiu, String tipologiaDocumental,
            String tipusFormat, short numVolum, String observacions, long idUI,
            int numeroUI, long idUnitatTopografica, String formatUI,
            String indEspaiLliure, String usuari, int idArxiuTreball,
            int idUnitatGestora, short anyUI, String tipusUnitatUsuari);

    /**
     * Indica si l'expedient té el volum en paper.
     */
    public boolean comprobaExistenciaVolumPaper(String idExpedient,
            String numVolum);

    /**
     * Indica si l'expedient té el volum en qualsevol suport.
     */
    public boolean comprobaExistenciaVolumTipusFormat(String idExpedient,
            String numVolum);

    /**
     * Modifica un volum.
     */
    public void modificarVolum(String idVolum, String tipologiaDocUI,
            String numVolum, String observacionsVolum, String idUi,
            String numUI, String indEspaiLliure, String idUnitatTopografica,
            String formatUI, String indicadorUI, String usuari,
            int idArxiuTreball, int idUnitatGestora, String classeProcediment,
            short anyUI, String tipusUnitatUsuari);

    /**
     * Proposta de dades per a un volum nou.
     */
    public Map obtenirPropostaNouVolum(String idExpedient, String classe,
            String tipusFormat, String tipusArxiu, String idioma);

    /**
     * Dades d'un volum.
     */
    public Map obtenirDadesVolum(String idVolum, String idioma);

    /**
     * Número de volum més alt de l'expedient.
     */
    public int obtenirVolumNumMaxExpedient(String idExpedient);

    /**
     * Indica si el volum és l'últim del seu expedient.
     */
    public boolean comprobaEsborrarExpedient(long idVolum);

    /**
     * Elimina un volum.
     */
    public boolean eliminarVolum(long idVolum, String usuario);
}
