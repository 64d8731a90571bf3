package es.tsystems.agu.model.bo.impl;

import cat.gencat.agu.model.Agutbincidencia;

import java.math.BigDecimal;
import java.util.Date;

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
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.IncidenciesDipositBO#obtenirIncidencia
     */
    public Agutbincidencia obtenirIncidencia(long idIncidencia) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.IncidenciesDipositBO#modificaIncidencia
     */
    public void modificaIncidencia(long idIncidencia, int idTipusIncidencia,
            Date dataInici, Date dataFi, BigDecimal mlAfectats,
            String descIncidencia, String nomUsuariAgu) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.IncidenciesDipositBO#eliminaIncidencia
     */
    public void eliminaIncidencia(long idIncidencia) {
        throw new UnsupportedOperationException();
    }
}
