/*
 * Creates, reads, updates and deletes incidents recorded against a topographic unit. Each incident
 * has a type, start and end dates, affected metres, a description and the user who last wrote it.
 * Reads map the row by column name into an Agutbincidencia.
 */
package es.tsystems.agu.model.bo.impl;

import cat.gencat.agu.model.Agutbincidencia;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.IncidenciesDipositBO;

/**
 * Implementació de la BO IncidenciesDiposit.
 */
public class IncidenciesDipositBOImpl extends JdbcDaoSupport implements IncidenciesDipositBO {

    /**
     * @see es.tsystems.agu.model.bo.IncidenciesDipositBO#altaIncidencia
     */
    public void altaIncidencia(int idUnitatTopografica, int idTipusIncidencia,
            Date dataInici, Date dataFi, BigDecimal mlAfectats,
            String descIncidencia, String nomUsuariAgu) {
        // No ID is supplied, so the table must generate it. The user given is stored as the author
        // of the row.
        getJdbcTemplate().update("INSERT INTO AGUTBINCIDENCIA (ID_UNITAT_TOPOGRAFICA, ID_TIPUS, DATA_INICI,"
                + " DATA_FI, ML_AFECTATS, DESCRIPCIO, USUARI) VALUES (?, ?, ?, ?, ?, ?, ?)", idUnitatTopografica,
                idTipusIncidencia, dataInici, dataFi, mlAfectats, descIncidencia, nomUsuariAgu);
    }

    /**
     * @see es.tsystems.agu.model.bo.IncidenciesDipositBO#obtenirIncidencia
     */
    public Agutbincidencia obtenirIncidencia(long idIncidencia) {
        List<Map<String, Object>> files = getJdbcTemplate().queryForList(
                "SELECT * FROM AGUTBINCIDENCIA WHERE ID = ?", idIncidencia);
        // An unknown id returns null rather than throwing.
        if (files.isEmpty()) {
            return null;
        }
        Map<String, Object> fila = files.get(0);
        Agutbincidencia incidencia = new Agutbincidencia();
        // These casts expect the driver to return Long for both id columns, Integer for ID_TIPUS
        // and BigDecimal for ML_AFECTATS. Any other column type raises ClassCastException.
        incidencia.setId((Long) fila.get("ID"));
        incidencia.setIdUnitatTopografica((Long) fila.get("ID_UNITAT_TOPOGRAFICA"));
        incidencia.setIdTipus((Integer) fila.get("ID_TIPUS"));
        incidencia.setDataInici((Date) fila.get("DATA_INICI"));
        incidencia.setDataFi((Date) fila.get("DATA_FI"));
        incidencia.setMlAfectats((BigDecimal) fila.get("ML_AFECTATS"));
        incidencia.setDescripcio((String) fila.get("DESCRIPCIO"));
        incidencia.setUsuari((String) fila.get("USUARI"));
        return incidencia;
    }

    /**
     * @see es.tsystems.agu.model.bo.IncidenciesDipositBO#modificaIncidencia
     */
    public void modificaIncidencia(long idIncidencia, int idTipusIncidencia,
            Date dataInici, Date dataFi, BigDecimal mlAfectats,
            String descIncidencia, String nomUsuariAgu) {
        // Every field except the topographic unit is overwritten, including USUARI. An unknown id
        // updates no row and raises no error.
        getJdbcTemplate().update("UPDATE AGUTBINCIDENCIA SET ID_TIPUS = ?, DATA_INICI = ?, DATA_FI = ?,"
                + " ML_AFECTATS = ?, DESCRIPCIO = ?, USUARI = ? WHERE ID = ?", idTipusIncidencia, dataInici,
                dataFi, mlAfectats, descIncidencia, nomUsuariAgu, idIncidencia);
    }

    /**
     * @see es.tsystems.agu.model.bo.IncidenciesDipositBO#eliminaIncidencia
     */
    public void eliminaIncidencia(long idIncidencia) {
        // Deleting an unknown id affects no row and raises no error.
        getJdbcTemplate().update("DELETE FROM AGUTBINCIDENCIA WHERE ID = ?", idIncidencia);
    }
}
