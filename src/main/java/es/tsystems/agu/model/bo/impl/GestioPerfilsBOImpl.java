/*
 * Manages which profiles each GUS group holds, and which menu options and listings those profiles
 * open, using SQL on the group-profile, description, option and profile-option tables. Menu
 * options (type "M") and listings (type "L") share the private opcions query. That query first
 * checks that the groups hold some profile, then filters options by archive type, unit type and an
 * adscription flag. The files helper turns result rows into String arrays in select-list order.
 */
package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.GestioPerfilsBO;

/**
 * Implementació de la BO GestioPerfils.
 */
public class GestioPerfilsBOImpl extends JdbcDaoSupport implements GestioPerfilsBO {

    /**
     * @see es.tsystems.agu.model.bo.GestioPerfilsBO#obtenirAccesOpcionsMenu
     */
    public List obtenirAccesOpcionsMenu(List<Integer> idGrupsGus,
            String tipusArxiu, String tipusUnitat, String codiIdioma,
            boolean noTeArxiuDestiAdscrit) throws JusticiaBusinessException {
        // The flag is inverted here. A user with no adscribed destination archive passes false,
        // which hides options whose NOMES_ADSCRIT is 'S'.
        return opcions(idGrupsGus, "M", tipusArxiu, tipusUnitat, codiIdioma,
                !noTeArxiuDestiAdscrit);
    }

    /**
     * @see es.tsystems.agu.model.bo.GestioPerfilsBO#modificaAssociacioGrupPerfil
     */
    public void modificaAssociacioGrupPerfil(short idGrupGus,
            String[] idPerfils) {
        // Replaces the group's profiles: its old rows are deleted first, then one row is inserted
        // per given id. An empty array therefore leaves the group with no profile.
        getJdbcTemplate().update(
                "DELETE FROM AGUTBGRUPPERFIL WHERE ID_GRUP_GUS = ?", idGrupGus);
        for (String idPerfil : idPerfils) {
            getJdbcTemplate().update(
                    "INSERT INTO AGUTBGRUPPERFIL (ID_GRUP_GUS, ID_PERFIL) VALUES (?, ?)",
                    idGrupGus, idPerfil);
        }
    }

    /**
     * @see es.tsystems.agu.model.bo.GestioPerfilsBO#obtenirConfiguracioPerfils
     */
    public List obtenirConfiguracioPerfils(short idGrupGus, String codiIdioma) {
        // Lists every profile described in the language, with 'S' where the group holds it and 'N'
        // where not. The group test sits in the join condition rather than the WHERE, so profiles
        // the group lacks still appear. Codes sort numerically, so "10" follows "9".
        return files("SELECT D.CODI, D.DESCRIPCIO,"
                + " CASE WHEN G.ID_PERFIL IS NULL THEN 'N' ELSE 'S' END"
                + " FROM AGUTBDESCRIPCIO D LEFT JOIN AGUTBGRUPPERFIL G"
                + " ON CAST(G.ID_PERFIL AS VARCHAR) = D.CODI AND G.ID_GRUP_GUS = ?"
                + " WHERE D.DOMINI = 'PERFIL' AND D.IDIOMA = ?"
                + " ORDER BY CAST(D.CODI AS INT)", idGrupGus, codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.GestioPerfilsBO#obtenirPerfils
     */
    public List obtenirPerfils(short idGrupGus) {
        // Profile ids come back as text, ordered by the numeric id.
        return getJdbcTemplate().queryForList(
                "SELECT CAST(ID_PERFIL AS VARCHAR) FROM AGUTBGRUPPERFIL"
                        + " WHERE ID_GRUP_GUS = ? ORDER BY ID_PERFIL",
                String.class, idGrupGus);
    }

    /**
     * @see es.tsystems.agu.model.bo.GestioPerfilsBO#obtenirTradPerfils
     */
    public List obtenirTradPerfils(String codiIdioma) {
        return files("SELECT CODI, DESCRIPCIO FROM AGUTBDESCRIPCIO"
                + " WHERE DOMINI = 'PERFIL' AND IDIOMA = ?"
                + " ORDER BY CAST(CODI AS INT)", codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.GestioPerfilsBO#obtenirLlistats
     */
    public List<String[]> obtenirLlistats(List<Integer> idGrupsGus,
            String tipusArxiu, String tipusUnitat,
            String codiIdioma) throws JusticiaBusinessException {
        // Listings always pass true, so the NOMES_ADSCRIT flag never hides one.
        return opcions(idGrupsGus, "L", tipusArxiu, tipusUnitat, codiIdioma,
                true);
    }

    /**
     * Opcions {CODI, descripció} del tipus donat que obren els grups.
     */
    private List<String[]> opcions(List<Integer> idGrupsGus, String tipus,
            String tipusArxiu, String tipusUnitat, String codiIdioma,
            boolean ambAdscrit) throws JusticiaBusinessException {
        // Builds one placeholder per group: three groups give IN (?, ?, ?). This text is also
        // reused below as a subquery.
        String grups = "SELECT ID_PERFIL FROM AGUTBGRUPPERFIL WHERE ID_GRUP_GUS IN ("
                + String.join(", ", Collections.nCopies(idGrupsGus.size(), "?"))
                + ")";
        // Groups holding no profile at all are a business error rather than an empty result.
        if (getJdbcTemplate().queryForList(grups, idGrupsGus.toArray()).isEmpty()) {
            throw new JusticiaBusinessException("agu.error.perfil.grupsSensePerfil");
        }
        // The argument order must match the placeholders: language, type, archive type, unit type
        // and flag, then the group ids for the reused subquery at the end.
        List<Object> args = new ArrayList<Object>(Arrays.asList(codiIdioma,
                tipus, tipusArxiu, tipusUnitat, ambAdscrit));
        args.addAll(idGrupsGus);
        // The description is a LEFT JOIN, so an option with no text in the language still appears,
        // with a null description.
        return files("SELECT O.CODI, D.DESCRIPCIO FROM AGUTBOPCIO O"
                + " LEFT JOIN AGUTBDESCRIPCIO D ON D.DOMINI = 'OPCIO'"
                + " AND D.CODI = O.CODI AND D.IDIOMA = ?"
                + " WHERE O.TIPUS = ? AND (O.TIPUS_ARXIU IS NULL OR O.TIPUS_ARXIU = ?)"
                + " AND (O.TIPUS_UNITAT IS NULL OR O.TIPUS_UNITAT = ?)"
                + " AND (O.NOMES_ADSCRIT <> 'S' OR ?) AND O.ID IN"
                + " (SELECT ID_OPCIO FROM AGUTBPERFILOPCIO WHERE ID_PERFIL IN ("
                + grups + ")) ORDER BY O.ID", args.toArray());
    }

    /**
     * Files de text com a String[].
     */
    private List<String[]> files(String sql, Object... args) {
        List<String[]> files = new ArrayList<String[]>();
        for (Map<String, Object> fila : getJdbcTemplate().queryForList(sql, args)) {
            // Row values are taken in the row map's iteration order, which follows the select
            // list. Every selected column must be text, or the store into a String array fails.
            files.add(fila.values().toArray(new String[0]));
        }
        return files;
    }
}
