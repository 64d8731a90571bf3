/*
 * Maintains a tree of topographic units in AGUTBUNITATTOPOGRAFICA, where each row points to its
 * parent through ID_PARE and belongs to a functional unit and a type. Inserts and updates reject a
 * code that a sibling with the same functional unit, type and parent already uses. Deletion and
 * the "code can be changed" check both walk the subtree below a unit with the same recursive
 * query. A code may change only while no unit in that subtree holds an active installation unit
 * (AGUTBUI with ESTAT 'A'). Level listings return the valid children of one parent, ordered by
 * code.
 */
package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO;

/**
 * Implementació de la BO MantenimentUnitatsTopografiques.
 */
public class MantenimentUnitatsTopografiquesBOImpl extends JdbcDaoSupport implements MantenimentUnitatsTopografiquesBO {

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#altaUnitat
     */
    public long altaUnitat(int idUnitatFuncional, int tipusUnitat,
            String codiUnitat, String vigencia, Long idUnitatPare,
            String descUnitat,
            String nomUsuariAgu) throws JusticiaBusinessException {
        // Only type 1 may be created without a parent; any other type with a null idUnitatPare is
        // rejected before the database is touched.
        if (tipusUnitat != 1 && idUnitatPare == null) {
            throw new JusticiaBusinessException("agu.error.unitatTopografica.sensePare");
        }
        // The duplicate test compares parents with IS NOT DISTINCT FROM, so two parentless units
        // with the same functional unit, type and code also count as duplicates.
        if (existeixUnitat(idUnitatFuncional, tipusUnitat, codiUnitat, idUnitatPare)) {
            throw new JusticiaBusinessException("agu.error.unitatTopografica.existeix");
        }
        // Wrapping the INSERT in FINAL TABLE lets one statement store the row, stamp DATA_ALTA
        // with the database clock and return the generated ID as the result.
        return getJdbcTemplate().queryForObject("SELECT ID FROM FINAL TABLE (INSERT INTO AGUTBUNITATTOPOGRAFICA"
                + " (ID_UNITAT_FUNCIONAL, TIPUS, CODI, VIGENCIA, ID_PARE, DESCRIPCIO, USUARI, DATA_ALTA)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP))", Long.class, idUnitatFuncional,
                tipusUnitat, codiUnitat, vigencia, idUnitatPare, descUnitat, nomUsuariAgu);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#eliminaUnitat
     */
    public void eliminaUnitat(long idUnitat) {
        // Collects the unit and all its descendants: the anchor selects the unit itself, and each
        // recursive step adds rows whose ID_PARE is an ID already found. For unit 10 with children
        // 11 and 12, where 12 has child 13, the list holds 10, 11, 12 and 13. An unknown id gives
        // an empty list, so nothing is deleted.
        List<Long> ids = getJdbcTemplate().queryForList("WITH RECURSIVE T(ID) AS (SELECT ID FROM"
                + " AGUTBUNITATTOPOGRAFICA WHERE ID = ? UNION ALL SELECT U.ID FROM AGUTBUNITATTOPOGRAFICA U"
                + " JOIN T ON U.ID_PARE = T.ID) SELECT ID FROM T", Long.class, idUnitat);
        // Each collected ID is removed with its own DELETE, in the order the recursive query
        // returned them.
        for (Long id : ids) {
            getJdbcTemplate().update("DELETE FROM AGUTBUNITATTOPOGRAFICA WHERE ID = ?", id);
        }
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#modificaUnitat
     */
    public void modificaUnitat(int idUnitatTreball, String codiUnitat,
            String vigencia, String descUnitat, int tipusUnitat,
            Long idUnitatPare,
            Long idUnitatTopografica) throws JusticiaBusinessException {
        // A list is read instead of a single object so that a missing unit ends as a business
        // error rather than a data-access exception.
        List<String> codis = getJdbcTemplate().queryForList(
                "SELECT CODI FROM AGUTBUNITATTOPOGRAFICA WHERE ID = ?", String.class, idUnitatTopografica);
        if (codis.isEmpty()) {
            throw new JusticiaBusinessException("agu.error.unitatTopografica.noExisteix");
        }
        // The subtree check runs only when the submitted code differs from the stored one, so
        // saving only description, validity, type or parent never queries AGUTBUI.
        if (!codis.get(0).equals(codiUnitat) && !obtenirSiCodiUTModificable(idUnitatTopografica, tipusUnitat)) {
            throw new JusticiaBusinessException("agu.error.unitatTopografica.codiNoModificable");
        }
        // Same sibling-uniqueness rule as existeixUnitat, but the row being edited is excluded so
        // that keeping its own code does not count as a clash.
        if (getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM AGUTBUNITATTOPOGRAFICA WHERE"
                + " ID_UNITAT_FUNCIONAL = ? AND TIPUS = ? AND CODI = ? AND ID_PARE IS NOT DISTINCT FROM ?"
                + " AND ID <> ?", Integer.class, idUnitatTreball, tipusUnitat, codiUnitat, idUnitatPare,
                idUnitatTopografica) > 0) {
            throw new JusticiaBusinessException("agu.error.unitatTopografica.existeix");
        }
        // Type and parent are overwritten too, so the unit can move in the tree; uniqueness was
        // checked above against the new parent.
        getJdbcTemplate().update("UPDATE AGUTBUNITATTOPOGRAFICA SET CODI = ?, VIGENCIA = ?, DESCRIPCIO = ?,"
                + " TIPUS = ?, ID_PARE = ? WHERE ID = ?", codiUnitat, vigencia, descUnitat, tipusUnitat,
                idUnitatPare, idUnitatTopografica);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#existeixUnitat
     */
    public boolean existeixUnitat(int idUnitatFuncional, int tipusUnitat,
            String codiUnitat, Long idUnitatPare) {
        // True when at least one row matches; a null parent matches only parentless rows.
        return getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM AGUTBUNITATTOPOGRAFICA WHERE"
                + " ID_UNITAT_FUNCIONAL = ? AND TIPUS = ? AND CODI = ? AND ID_PARE IS NOT DISTINCT FROM ?",
                Integer.class, idUnitatFuncional, tipusUnitat, codiUnitat, idUnitatPare) > 0;
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#obtenirSiCodiUTModificable
     */
    public boolean obtenirSiCodiUTModificable(Long idUnitatTopografica,
            int tipusUnitat) {
        // tipusUnitat is forwarded unchanged; the result is the inverse of the
        // active-installation-unit check over the whole subtree.
        return !existeixUIAssociada(idUnitatTopografica, tipusUnitat);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#obtenirCodiNivells
     */
    public List obtenirCodiNivells(String idUnitatArxiu, String idNivell,
            String idDiposit, String idPrestatgeria, String idModul,
            String idPrestatge) {
        // Entry k holds the parent of level k+1: level 1 has the null parent, which matches only
        // root rows, and level 2 is under idDiposit. idNivell must parse to 1..4, because
        // ids[nivell] is read as well, so 5 would be out of range.
        String[] ids = { null, idDiposit, idPrestatgeria, idModul, idPrestatge };
        int nivell = Integer.parseInt(idNivell);
        List<Object> args = new ArrayList<Object>();
        args.add(idUnitatArxiu);
        args.add(nivell);
        // For example, idNivell "3" searches TIPUS 3 under idPrestatgeria (entry 2), and idModul
        // (entry 3) is the optional narrowing id.
        args.add(ids[nivell - 1]);
        String sql = "SELECT * FROM AGUTBUNITATTOPOGRAFICA WHERE ID_UNITAT_FUNCIONAL = ? AND TIPUS = ?"
                + " AND VIGENCIA = 'S' AND ID_PARE IS NOT DISTINCT FROM ?";
        // A non-empty id for the requested level itself restricts the listing to that one unit.
        if (ids[nivell] != null && ids[nivell].length() > 0) {
            sql += " AND ID = ?";
            args.add(ids[nivell]);
        }
        // Only rows with VIGENCIA 'S' are returned, each as a column-name map.
        return getJdbcTemplate().queryForList(sql + " ORDER BY CODI", args.toArray());
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#obtenirUnitat
     */
    public Map obtenirUnitat(Long idUnitat) {
        // The inner join with AGUVWSIGNATURA means a unit with no row in that view is treated like
        // a missing one.
        List<Map<String, Object>> files = getJdbcTemplate().queryForList(
                "SELECT U.*, S.SIGNATURA FROM AGUTBUNITATTOPOGRAFICA U"
                        + " JOIN AGUVWSIGNATURA S ON S.ID = U.ID WHERE U.ID = ?", idUnitat);
        // null when no row matched; otherwise the first row, with all unit columns plus SIGNATURA.
        return files.isEmpty() ? null : files.get(0);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#existeixUIAssociada
     */
    public boolean existeixUIAssociada(Long idUnitatTopografica,
            int tipusUnitat) {
        // Counts active installation units (ESTAT 'A') placed on the unit or on any descendant,
        // found with the same recursive walk as eliminaUnitat; tipusUnitat does not enter the
        // query.
        return getJdbcTemplate().queryForObject("WITH RECURSIVE T(ID) AS (SELECT ID FROM"
                + " AGUTBUNITATTOPOGRAFICA WHERE ID = ? UNION ALL SELECT U.ID FROM AGUTBUNITATTOPOGRAFICA U"
                + " JOIN T ON U.ID_PARE = T.ID) SELECT COUNT(*) FROM AGUTBUI I JOIN T"
                + " ON I.ID_UNITAT_TOPOGRAFICA = T.ID WHERE I.ESTAT = 'A'", Integer.class,
                idUnitatTopografica) > 0;
    }
}
