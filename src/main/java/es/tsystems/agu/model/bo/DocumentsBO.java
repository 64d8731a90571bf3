package es.tsystems.agu.model.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.agu.model.base.VolumsElecDTO;

import java.util.List;

/**
 * Interfície de la BO Documents.
 */
public interface DocumentsBO {

    /**
     * Documents electrònics d'un expedient al GDO.
     */
    public List<VolumsElecDTO> obtenirLlistaDocumentsElectronicsGDO(String idExpedient,
            String codiIdioma, String usuari) throws JusticiaBusinessException;

    /**
     * Desa un document al GDO; retorna el seu identificador.
     */
    public String notSupportsPujarDocumentGDO(byte[] doc, String usuari,
            String idUnitatGestora, String organProductor, String organTitular,
            String tipusDocument) throws JusticiaBusinessException;

    /**
     * Indica si l'expedient té documents electrònics.
     */
    public boolean existeixDocumentElectronicExpedient(String idExpedient,
            String codiIdioma, String usuari) throws JusticiaBusinessException;

    /**
     * Documents de segon nivell d'un document.
     */
    public List obtenirDocumentsSegonNivelTra(String idExpedient,
            String codiIdioma,
            String idDocumentPare) throws JusticiaBusinessException;

    /**
     * Contingut d'un document del GDO.
     */
    public byte[] obtenirDocument(Integer idOrgan, String idDocumentum,
            String codiUsuari) throws JusticiaBusinessException;
}
