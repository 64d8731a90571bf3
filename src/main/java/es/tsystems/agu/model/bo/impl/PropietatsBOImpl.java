/*
 * Reads configuration values from AGUTBPROPIETAT, keyed by a property code and a case, where the
 * case "*" holds a single or default value. Each lookup returns the first value found or null, and
 * can fall back to the "*" case on request. The archive type of a functional unit is the
 * TIPUS_ARXIU property whose case is that unit's TIPUS, and the parametrisation check compares it
 * with the type the caller expects.
 */
package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.List;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.PropietatsBO;

/**
 * Implementació de la BO Propietats.
 */
public class PropietatsBOImpl extends JdbcDaoSupport implements PropietatsBO {

    /**
     * Cas del valor únic o per defecte d'una propietat
     */
    private static final String CAS_DEFECTE = "*";

    /**
     * @see es.tsystems.agu.model.bo.PropietatsBO#obtenirTipusArxiu(java.lang.String)
     */
    public String obtenirTipusArxiu(String tipusUnitat) {
        // No fallback to the default case, so an unconfigured unit type yields null.
        return obtenirParametreMultiValor("TIPUS_ARXIU", tipusUnitat, false);
    }

    /**
     * @see es.tsystems.agu.model.bo.PropietatsBO#comprovacioParametritzacio(java.lang.String, java.lang.String)
     */
    public void comprovacioParametritzacio(String idUnitatFuncional,
            String tipusArxiu) throws JusticiaBusinessException {
        // An empty list means no functional unit has that id.
        List<String> tipus = getJdbcTemplate().queryForList(
                "SELECT TIPUS FROM AGUTBUNITAT WHERE ID = ?", String.class,
                idUnitatFuncional);
        // Rejects an unknown unit, a null tipusArxiu, or a value that differs from the archive
        // type configured for the unit's TIPUS, including when none is configured.
        if (tipus.isEmpty() || tipusArxiu == null
                || !tipusArxiu.equals(obtenirTipusArxiu(tipus.get(0)))) {
            throw new JusticiaBusinessException(
                    "agu.error.unitat.noParametritzada");
        }
    }

    /**
     * @see es.tsystems.agu.model.bo.PropietatsBO#obtenirParametreUnic(java.lang.String)
     */
    public String obtenirParametreUnic(String codiPropietat) {
        // Single-valued properties live under the "*" case.
        return obtenirParametreMultiValor(codiPropietat, CAS_DEFECTE, false);
    }

    /**
     * @see es.tsystems.agu.model.bo.PropietatsBO#obtenirParametreMultiValor(java.lang.String, java.lang.String, boolean)
     */
    public String obtenirParametreMultiValor(String codiPropietat,
            String codiCas, boolean valorDefecte) {
        List<String> valors = getJdbcTemplate().queryForList(
                "SELECT VALOR FROM AGUTBPROPIETAT WHERE CODI = ? AND CAS = ?",
                String.class, codiPropietat, codiCas);
        // The second query runs only when the given case has no value and a fallback was
        // requested; with valorDefecte false a missing case gives null.
        if (valors.isEmpty() && valorDefecte) {
            valors = getJdbcTemplate().queryForList(
                    "SELECT VALOR FROM AGUTBPROPIETAT WHERE CODI = ? AND CAS = ?",
                    String.class, codiPropietat, CAS_DEFECTE);
        }
        // null when nothing matched; otherwise the first value returned.
        return valors.isEmpty() ? null : valors.get(0);
    }
}
