/*
 * Reads unit data and archive adscriptions. It returns a unit's type and description, the archive
 * a unit is adscribed to for an archive type, and the units adscribed to an archive. The yes/no
 * adscription check just tests obtenirArxiuDestiAdscrit against null.
 */
package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.GestioUnitatsBO;

/**
 * Implementació de la BO GestioUnitats.
 */
public class GestioUnitatsBOImpl extends JdbcDaoSupport implements GestioUnitatsBO {

    /**
     * @see es.tsystems.agu.model.bo.GestioUnitatsBO#obtenirTipusiDescUnitat(int, java.lang.String)
     */
    public Map<String, String> obtenirTipusiDescUnitat(int idUnitatFuncional,
            String codiIdioma) {
        // The description joins on the unit id cast to text, and the join is a LEFT JOIN, so a
        // unit with no text in the language still returns its type with a null description.
        List<Map<String, Object>> files = getJdbcTemplate().queryForList(
                "SELECT U.TIPUS, D.DESCRIPCIO FROM AGUTBUNITAT U"
                        + " LEFT JOIN AGUTBDESCRIPCIO D ON D.DOMINI = 'UNITAT'"
                        + " AND D.CODI = CAST(U.ID AS VARCHAR) AND D.IDIOMA = ?"
                        + " WHERE U.ID = ?", codiIdioma, idUnitatFuncional);
        // An unknown unit gives null, not an empty map, so callers must check before reading keys.
        if (files.isEmpty()) {
            return null;
        }
        Map<String, String> unitat = new HashMap<String, String>();
        unitat.put("tipus", (String) files.get(0).get("TIPUS"));
        unitat.put("descripcio", (String) files.get(0).get("DESCRIPCIO"));
        return unitat;
    }

    /**
     * @see es.tsystems.agu.model.bo.GestioUnitatsBO#obtenirDeterminacioArxiuDestiAdscrit(int, java.lang.String)
     */
    public boolean obtenirDeterminacioArxiuDestiAdscrit(int idUnitatFuncional,
            String tipusArxiu) throws JusticiaBusinessException {
        return obtenirArxiuDestiAdscrit(idUnitatFuncional, tipusArxiu) != null;
    }

    /**
     * @see es.tsystems.agu.model.bo.GestioUnitatsBO#obtenirArxiuDestiAdscrit(int, java.lang.String)
     */
    public Integer obtenirArxiuDestiAdscrit(int idUnitatFuncional,
            String tipusArxiu) throws JusticiaBusinessException {
        List<Integer> arxius = getJdbcTemplate().queryForList(
                "SELECT ID_ARXIU FROM AGUTBADSCRIPCIO"
                        + " WHERE ID_UNITAT = ? AND TIPUS_ARXIU = ?",
                Integer.class, idUnitatFuncional, tipusArxiu);
        // No adscription gives null. If several rows match, the first row returned is used, and no
        // ORDER BY decides which one that is.
        return arxius.isEmpty() ? null : arxius.get(0);
    }

    /**
     * @see es.tsystems.agu.model.bo.GestioUnitatsBO#obtenirUnitatsGestoresAdscrites(int, java.lang.String)
     */
    public List<Integer> obtenirUnitatsGestoresAdscrites(int idUnitatFuncional,
            String tipusArxiu) throws JusticiaBusinessException {
        // The given id is matched against ID_ARXIU, so here it acts as an archive id, and the
        // result is the units adscribed to it, in ascending order.
        return getJdbcTemplate().queryForList(
                "SELECT ID_UNITAT FROM AGUTBADSCRIPCIO"
                        + " WHERE ID_ARXIU = ? AND TIPUS_ARXIU = ? ORDER BY ID_UNITAT",
                Integer.class, idUnitatFuncional, tipusArxiu);
    }
}
