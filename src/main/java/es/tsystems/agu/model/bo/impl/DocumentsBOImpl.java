/*
 * Reads and writes documents in the document manager (GDO) for expedients. An expedient's
 * electronic documents are found through its ID_EXPEDIENT_TRA column: that value becomes a folder
 * name, and the private documents helper turns each id the manager lists in that folder into a
 * VolumsElecDTO. Second-level listings use the parent document's id, without its extension, as the
 * folder. Uploads store the bytes under a random UUID name, and reads fetch content by id.
 * IOExceptions from the manager become unchecked JusticiaSystemException.
 */
package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.gdo.GestorDocumental;
import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.agu.model.base.VolumsElecDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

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

    /**
     * Every method reaches the manager through this field, directly or through documents, so it
     * must be set before any of them is called.
     */
    public void setGestorDocumental(GestorDocumental gestorDocumental) {
        this.gestorDocumental = gestorDocumental;
    }

    /**
     * @see es.tsystems.agu.model.bo.DocumentsBO#obtenirLlistaDocumentsElectronicsGDO
     */
    public List<VolumsElecDTO> obtenirLlistaDocumentsElectronicsGDO(String idExpedient,
            String codiIdioma, String usuari) throws JusticiaBusinessException {
        // The query gives one entry per matching row, so an unknown expedient id gives an empty
        // list rather than an exception.
        List<Long> tra = getJdbcTemplate().queryForList(
                "SELECT ID_EXPEDIENT_TRA FROM AGUTBEXPEDIENT WHERE ID = ?",
                Long.class, idExpedient);
        // A missing expedient is reported as a business error, not as an empty document list.
        if (tra.isEmpty()) {
            throw new JusticiaBusinessException("agu.error.expedient.noExisteix");
        }
        // Only the first row is used. Its value, turned into text, names the GDO folder, and
        // top-level documents have no parent, hence null.
        return documents(String.valueOf(tra.get(0)), null);
    }

    /**
     * @see es.tsystems.agu.model.bo.DocumentsBO#notSupportsPujarDocumentGDO
     */
    public String notSupportsPujarDocumentGDO(byte[] doc, String usuari,
            String idUnitatGestora, String organProductor, String organTitular,
            String tipusDocument) throws JusticiaBusinessException {
        // Null and zero-length content are both refused before anything reaches the manager.
        if (doc == null || doc.length == 0) {
            throw new JusticiaBusinessException("agu.error.document.buit");
        }
        // Each upload gets a fresh random name, so two uploads of the same bytes do not share a
        // name. With tipusDocument "pdf" the name becomes the UUID followed by ".pdf".
        String nom = UUID.randomUUID().toString();
        if (tipusDocument != null && tipusDocument.length() > 0) {
            nom += "." + tipusDocument;
        }
        try {
            // The id returned by the manager is passed back unchanged as the result.
            return gestorDocumental.desa(idUnitatGestora, nom, doc);
        } catch (IOException e) {
            throw new JusticiaSystemException(e.toString());
        }
    }

    /**
     * @see es.tsystems.agu.model.bo.DocumentsBO#existeixDocumentElectronicExpedient
     */
    public boolean existeixDocumentElectronicExpedient(String idExpedient,
            String codiIdioma, String usuari) throws JusticiaBusinessException {
        // Builds the whole list only to test it for emptiness, so an unknown expedient raises the
        // same not-found error here.
        return !obtenirLlistaDocumentsElectronicsGDO(idExpedient, codiIdioma,
                usuari).isEmpty();
    }

    /**
     * @see es.tsystems.agu.model.bo.DocumentsBO#obtenirDocumentsSegonNivelTra
     */
    public List obtenirDocumentsSegonNivelTra(String idExpedient,
            String codiIdioma,
            String idDocumentPare) throws JusticiaBusinessException {
        // La carpeta del segon nivell es diu com el document, sense l'extensio
        int punt = idDocumentPare.lastIndexOf('.');
        // The extension is cut only when the last dot follows the last slash. "a/b/acta.pdf" gives
        // folder "a/b/acta", while "a.b/acta" has its dot before the slash and is used whole. With
        // no dot, -1 is never greater, so the id is used whole.
        return documents(punt > idDocumentPare.lastIndexOf('/') ? idDocumentPare
                .substring(0, punt) : idDocumentPare, idDocumentPare);
    }

    /**
     * @see es.tsystems.agu.model.bo.DocumentsBO#obtenirDocument
     */
    public byte[] obtenirDocument(Integer idOrgan, String idDocumentum,
            String codiUsuari) throws JusticiaBusinessException {
        byte[] contingut;
        try {
            // Content is read by id alone, and an IOException becomes an unchecked system error.
            contingut = gestorDocumental.llegeix(idDocumentum);
        } catch (IOException e) {
            throw new JusticiaSystemException(e.toString());
        }
        // A null result from the manager means the document is missing, reported as a business
        // error.
        if (contingut == null) {
            throw new JusticiaBusinessException("agu.error.document.noExisteix");
        }
        return contingut;
    }

    /**
     * Documents d'una carpeta del GDO.
     */
    private List<VolumsElecDTO> documents(String carpeta, String idDocumentPare) {
        // Every id listed in the folder becomes one DTO, in the manager's order. "x/y/acta.pdf"
        // gives name "acta.pdf" and type "pdf". A name with no dot leaves the type unset.
        List<VolumsElecDTO> documents = new ArrayList<VolumsElecDTO>();
        for (String id : gestorDocumental.llista(carpeta)) {
            VolumsElecDTO document = new VolumsElecDTO();
            String nom = id.substring(id.lastIndexOf('/') + 1);
            document.setIdDocument(id);
            document.setNomDocument(nom);
            if (nom.indexOf('.') >= 0) {
                document.setTipusDocument(nom.substring(nom.lastIndexOf('.') + 1));
            }
            document.setIdDocumentPare(idDocumentPare);
            documents.add(document);
        }
        return documents;
    }
}
