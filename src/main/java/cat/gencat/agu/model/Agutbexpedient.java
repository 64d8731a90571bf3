/*
 * Holds one expedient record as a serializable bean of boxed fields, so every field starts null
 * and can be set back to null. Each getter returns its field and each setter overwrites it
 * directly, with no validation, conversion or defaulting, so whatever one caller stores is exactly
 * what later callers read back. The two Date fields share the caller's object rather than holding
 * a copy.
 */
package cat.gencat.agu.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Expedient (taula AGUTBEXPEDIENT).
 */
public class Agutbexpedient implements Serializable {

    /**
     * UID serialitzacio
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identificador
     */
    private Long id;

    /**
     * Unitat gestora
     */
    private Integer idUnitatGestora;

    /**
     * Número del procediment
     */
    private Integer numero;

    /**
     * Any del procediment
     */
    private Integer any;

    /**
     * Tipus de procediment
     */
    private String tipusProcediment;

    /**
     * Classe genèrica
     */
    private String classe;

    /**
     * Estat: 'T', 'S', 'A' o 'V'
     */
    private String estat;

    /**
     * Arxiu que el custodia
     */
    private Integer idArxiu;

    /**
     * Electrònic: 'S'/'N'
     */
    private String electronic;

    /**
     * Identificador al sistema de tramitació
     */
    private Long idExpedientTra;

    /**
     * Codi de barres
     */
    private String codiBarres;

    /**
     * Any de fermesa
     */
    private Integer anyFermesa;

    /**
     * Usuari de l'alta
     */
    private String usuari;

    /**
     * Data d'alta
     */
    private Date dataAlta;

    /**
     * Data d'arxivament
     */
    private Date dataArxivat;

    /**
     * The field is a Long rather than a long, so this returns null for a bean whose identifier was
     * never set, and unboxing that result into a primitive throws a NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdUnitatGestora() {
        return idUnitatGestora;
    }

    public void setIdUnitatGestora(Integer idUnitatGestora) {
        this.idUnitatGestora = idUnitatGestora;
    }

    public Integer getNumero() {
        return numero;
    }

    public void setNumero(Integer numero) {
        this.numero = numero;
    }

    public Integer getAny() {
        return any;
    }

    public void setAny(Integer any) {
        this.any = any;
    }

    public String getTipusProcediment() {
        return tipusProcediment;
    }

    public void setTipusProcediment(String tipusProcediment) {
        this.tipusProcediment = tipusProcediment;
    }

    public String getClasse() {
        return classe;
    }

    public void setClasse(String classe) {
        this.classe = classe;
    }

    public String getEstat() {
        return estat;
    }

    /**
     * Stores any string as given; the four state letters listed on the field are not checked here,
     * so any other letter or null is kept as is.
     */
    public void setEstat(String estat) {
        this.estat = estat;
    }

    public Integer getIdArxiu() {
        return idArxiu;
    }

    public void setIdArxiu(Integer idArxiu) {
        this.idArxiu = idArxiu;
    }

    public String getElectronic() {
        return electronic;
    }

    /**
     * Takes the flag as a String, not a boolean, and keeps values other than 'S' or 'N' unchanged.
     */
    public void setElectronic(String electronic) {
        this.electronic = electronic;
    }

    public Long getIdExpedientTra() {
        return idExpedientTra;
    }

    public void setIdExpedientTra(Long idExpedientTra) {
        this.idExpedientTra = idExpedientTra;
    }

    public String getCodiBarres() {
        return codiBarres;
    }

    public void setCodiBarres(String codiBarres) {
        this.codiBarres = codiBarres;
    }

    public Integer getAnyFermesa() {
        return anyFermesa;
    }

    public void setAnyFermesa(Integer anyFermesa) {
        this.anyFermesa = anyFermesa;
    }

    public String getUsuari() {
        return usuari;
    }

    public void setUsuari(String usuari) {
        this.usuari = usuari;
    }

    /**
     * Returns the stored Date object itself, so calling setTime on the result changes this bean's
     * alta date too.
     */
    public Date getDataAlta() {
        return dataAlta;
    }

    public void setDataAlta(Date dataAlta) {
        this.dataAlta = dataAlta;
    }

    public Date getDataArxivat() {
        return dataArxivat;
    }

    /**
     * Keeps the caller's Date reference, so a later change to that object through the caller also
     * shows up in getDataArxivat.
     */
    public void setDataArxivat(Date dataArxivat) {
        this.dataArxivat = dataArxivat;
    }
}
