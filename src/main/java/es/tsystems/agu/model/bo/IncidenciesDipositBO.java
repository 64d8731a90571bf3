package es.tsystems.agu.model.bo;

import cat.gencat.agu.model.Agutbincidencia;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Interfície de la BO IncidenciesDiposit.
 */
public interface IncidenciesDipositBO {

    /**
     * Alta d'una incidència de dipòsit.
     */
    public void altaIncidencia(int idUnitatTopografica, int idTipusIncidencia,
            Date dataInici, Date dataFi, BigDecimal mlAfectats,
            String descIncidencia, String nomUsuariAgu);

    /**
     * Incidència de dipòsit, o null.
     */
    public Agutbincidencia obtenirIncidencia(long idIncidencia);

    /**
     * Modifica una incidència de dipòsit.
     */
    public void modificaIncidencia(long idIncidencia, int idTipusIncidencia,
            Date dataInici, Date dataFi, BigDecimal mlAfectats,
            String descIncidencia, String nomUsuariAgu);

    /**
     * Elimina una incidència de dipòsit.
     */
    public void eliminaIncidencia(long idIncidencia);
}
