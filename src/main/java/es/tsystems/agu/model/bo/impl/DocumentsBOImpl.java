package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.gdo.GestorDocumental;
import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.agu.model.base.VolumsElecDTO;

import java.util.List;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.DocumentsBO;

/**
 * Implementació de la BO Documents.
 */
public class DocumentsBOImpl extends JdbcDaoSupport implements DocumentsBO {

    /**
     * Gestor documental (GDO)
     */
    private GestorDocumental gestorDocumental;

    public void setGestorDocumental(GestorDocumental gestorDocumental) {
        this.gestorDocumental = gestorDocumental;
    }

    /**
     * @see es.tsystems.agu.model.bo.DocumentsBO#obtenirLlistaDocumentsElectronicsGDO
     */
    public List<VolumsElecDTO> obtenirLlistaDocumentsElectronicsGDO(String idExpedient,
            String codiIdioma, String usuari) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.DocumentsBO#notSupportsPujarDocumentGDO
     */
    public String notSupportsPujarDocumentGDO(byte[] doc, String usuari,
            String idUnitatGestora, String organProductor, String organTitular,
            String tipusDocument) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.DocumentsBO#existeixDocumentElectronicExpedient
     */
    public boolean existeixDocumentElectronicExpedient(String idExpedient,
            String codiIdioma, String usuari) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.DocumentsBO#obtenirDocumentsSegonNivelTra
     */
    public List obtenirDocumentsSegonNivelTra(String idExpedient,
            String codiIdioma,
            String idDocumentPare) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.DocumentsBO#obtenirDocument
     */
    public byte[] obtenirDocument(Integer idOrgan, String idDocumentum,
            String codiUsuari) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }
}
