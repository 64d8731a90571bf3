/*
 * Holds one deposit incident as a serializable bean: each getter returns its field and each setter
 * overwrites it, with no checks, so null or any other value is kept exactly as passed. The two
 * dates are independent fields, and nothing here keeps dataFi at or after dataInici.
 */
package cat.gencat.agu.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Incidència de dipòsit (taula AGUTBINCIDENCIA).
 */
public class Agutbincidencia implements Serializable {

    /**
     * UID serialitzacio
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identificador
     */
    private Long id;

    /**
     * Unitat topogràfica afectada
     */
    private Long idUnitatTopografica;

    /**
     * Tipus d'incidència
     */
    private Integer idTipus;

    /**
     * Data d'inici
     */
    private Date dataInici;

    /**
     * Data de fi
     */
    private Date dataFi;

    /**
     * Metres lineals afectats
     */
    private BigDecimal mlAfectats;

    /**
     * Descripció
     */
    private String descripcio;

    /**
     * Usuari
     */
    private String usuari;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdUnitatTopografica() {
        return idUnitatTopografica;
    }

    public void setIdUnitatTopografica(Long idUnitatTopografica) {
        this.idUnitatTopografica = idUnitatTopografica;
    }

    /**
     * The type is an Integer, so an unset type reads as null.
     */
    public Integer getIdTipus() {
        return idTipus;
    }

    public void setIdTipus(Integer idTipus) {
        this.idTipus = idTipus;
    }

    public Date getDataInici() {
        return dataInici;
    }

    /**
     * Stores the caller's Date object rather than a copy, so later mutation of that object changes
     * the incident's start date.
     */
    public void setDataInici(Date dataInici) {
        this.dataInici = dataInici;
    }

    public Date getDataFi() {
        return dataFi;
    }

    public void setDataFi(Date dataFi) {
        this.dataFi = dataFi;
    }

    public BigDecimal getMlAfectats() {
        return mlAfectats;
    }

    /**
     * BigDecimal is immutable, so sharing the caller's reference cannot alter the stored amount;
     * negative or zero values are accepted unchanged.
     */
    public void setMlAfectats(BigDecimal mlAfectats) {
        this.mlAfectats = mlAfectats;
    }

    public String getDescripcio() {
        return descripcio;
    }

    public void setDescripcio(String descripcio) {
        this.descripcio = descripcio;
    }

    public String getUsuari() {
        return usuari;
    }

    public void setUsuari(String usuari) {
        this.usuari = usuari;
    }
}
