/*
 * Carries one electronic document's descriptive data as a serializable bean; each accessor reads
 * or writes its field directly, with no validation. The parent link is kept as an identifier
 * String rather than an object reference, so the bean holds none of the parent's own data.
 */
package cat.gencat.agu.model.base;

import java.io.Serializable;
import java.util.Date;

/**
 * Document electrònic d'un expedient al GDO.
 */
public class VolumsElecDTO implements Serializable {

    /**
     * UID serialitzacio
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identificador al GDO
     */
    private String idDocument;

    /**
     * Nom
     */
    private String nomDocument;

    /**
     * Tipus
     */
    private String tipusDocument;

    /**
     * Data
     */
    private Date dataDocument;

    /**
     * Document pare
     */
    private String idDocumentPare;

    public String getIdDocument() {
        return idDocument;
    }

    public void setIdDocument(String idDocument) {
        this.idDocument = idDocument;
    }

    public String getNomDocument() {
        return nomDocument;
    }

    public void setNomDocument(String nomDocument) {
        this.nomDocument = nomDocument;
    }

    public String getTipusDocument() {
        return tipusDocument;
    }

    public void setTipusDocument(String tipusDocument) {
        this.tipusDocument = tipusDocument;
    }

    /**
     * Returns the stored Date itself, so mutating the result changes this bean's value.
     */
    public Date getDataDocument() {
        return dataDocument;
    }

    public void setDataDocument(Date dataDocument) {
        this.dataDocument = dataDocument;
    }

    public String getIdDocumentPare() {
        return idDocumentPare;
    }

    /**
     * Accepts any string or null unchanged; nothing checks it against idDocument, so a document
     * can name itself as its parent.
     */
    public void setIdDocumentPare(String idDocumentPare) {
        this.idDocumentPare = idDocumentPare;
    }
}
