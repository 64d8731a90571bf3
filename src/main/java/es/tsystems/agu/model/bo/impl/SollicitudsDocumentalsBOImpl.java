/*
 * Handles document requests on expedients through JDBC. altaSollicitudDocumental inserts a request
 * in state 101, but only for an expedient in state "A" that has no request outside states 103, 105
 * and 107. modificaEstatSollicitudsDocumentals moves requests only along rows of AGUTBTRANSICIO
 * and shifts volume states as it goes. The read methods build row maps by joining expedient,
 * volumes, UI and topographic signature through the shared CAMPS and UBICACIO fragments, and pass
 * them with a column list to GeneradorPDF. obtenirFullsSollicitudsDocumentals stores one sheet per
 * request in the document manager and returns the ids keyed by request, the same shape the state
 * change accepts as resultatGDO and writes to ID_DOCUMENT_GDO.
 */
package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.gdo.GestorDocumental;
import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.SollicitudsDocumentalsBO;

/**
 * Implementació de la BO SollicitudsDocumentals.
 */
public class SollicitudsDocumentalsBOImpl extends JdbcDaoSupport implements SollicitudsDocumentalsBO {

    /**
     * Camps de l'expedient i de la ubicació dels seus volums (E, V, U, T)
     */
    private static final String CAMPS = "E.ID_UNITAT_GESTORA, E.NUMERO, E.ANY, "
            + "E.TIPUS_PROCEDIMENT, V.NUM_VOLUM, U.NUMERO NUMERO_UI, "
            + "T.SIGNATURA";

    /**
     * UI i signatura topogràfica dels volums V, fins al WHERE
     */
    private static final String UBICACIO = " LEFT JOIN AGUTBUI U ON U.ID = V.ID_UI"
            + " LEFT JOIN AGUVWSIGNATURA T ON T.ID = U.ID_UNITAT_TOPOGRAFICA WHERE ";

    /**
     * Columnes dels fulls de sol·licitud
     */
    private static final String[] COLUMNES_FULL = { "ID", "TIPUS",
            "ID_UNITAT_SOLLICITANT", "ID_UNITAT_GESTORA", "NUMERO", "ANY",
            "TIPUS_PROCEDIMENT", "NUM_VOLUM", "NUMERO_UI", "SIGNATURA" };

    /**
     * Gestor documental (GDO)
     */
    private GestorDocumental gestorDocumental;

    /**
     * Injected dependency; obtenirFullsSollicitudsDocumentals calls it, so it has to be set before
     * that method runs.
     */
    public void setGestorDocumental(GestorDocumental gestorDocumental) {
        this.gestorDocumental = gestorDocumental;
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#modificaEstatSollicitudsDocumentals
     */
    public void modificaEstatSollicitudsDocumentals(List<Long> idsSollicitud,
            String usuario, Long estatDesti, String observacions, Map<Long,
            String> resultatGDO, String idUnitatGestora) {
        // Every request is checked before any is updated. One request lacking a transition from
        // its current state to estatDesti for its type therefore stops the call before any row
        // changes.
        for (Long id : idsSollicitud) {
            // The join matches the request's own type and current state against the transition
            // table; an id that does not exist also counts 0.
            if (getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM AGUTBSOLLICITUD S"
                    + " JOIN AGUTBTRANSICIO T ON T.TIPUS_SOL = S.TIPUS AND T.ESTAT_ORIGEN = S.ESTAT"
                    + " WHERE S.ID = ? AND T.ESTAT_DESTI = ?", Integer.class, id,
                    estatDesti) == 0) {
                throw new JusticiaSystemException("agu.error.sollicitud.canviEstatNoPermes");
            }
        }
        for (Long id : idsSollicitud) {
            // COALESCE keeps the stored document id when resultatGDO is null or has no entry for
            // this id, so a change without a new sheet does not erase the earlier one.
            getJdbcTemplate().update("UPDATE AGUTBSOLLICITUD SET ESTAT = ?,"
                    + " DATA_ESTAT = CURRENT_TIMESTAMP, OBSERVACIONS = ?,"
                    + " ID_DOCUMENT_GDO = COALESCE(?, ID_DOCUMENT_GDO) WHERE ID = ?",
                    estatDesti, observacions,
                    resultatGDO == null ? null : resultatGDO.get(id), id);
            // Only these three target states touch volumes, and only volumes of the request's
            // expedient that sit in a UI. For 104 or 106, volumes in state 1 become 3; for 107,
            // volumes in state 3 return to 1. For example, estatDesti 107 runs SET ESTAT = 1 WHERE
            // ESTAT = 3.
            if (estatDesti == 104 || estatDesti == 106 || estatDesti == 107) {
                getJdbcTemplate().update("UPDATE AGUTBVOLUM SET ESTAT = ?"
                        + " WHERE ESTAT = ? AND ID_UI IS NOT NULL AND ID_EXPEDIENT ="
                        + " (SELECT ID_EXPEDIENT FROM AGUTBSOLLICITUD WHERE ID = ?)",
                        estatDesti == 107 ? 1 : 3, estatDesti == 107 ? 3 : 1, id);
            }
        }
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#obtenirEstructuraFullSolcitiud
     */
    public List obtenirEstructuraFullSolcitiud(List idsSollicitud) {
        // One query per id, with the results appended in list order; an unknown id adds nothing.
        List<Map<String, Object>> files = new ArrayList<Map<String, Object>>();
        for (Object id : idsSollicitud) {
            // The LEFT JOIN on volumes gives one row per volume, sorted by NUM_VOLUM. An expedient
            // with no volumes gives a single row with null volume, UI and signature columns.
            // UBICACIO ends in WHERE, so the request condition is appended right after it.
            files.addAll(getJdbcTemplate().queryForList("SELECT S.ID, S.TIPUS,"
                    + " S.ID_UNITAT_SOLLICITANT, " + CAMPS + " FROM AGUTBSOLLICITUD S"
                    + " JOIN AGUTBEXPEDIENT E ON E.ID = S.ID_EXPEDIENT"
                    + " LEFT JOIN AGUTBVOLUM V ON V.ID_EXPEDIENT = E.ID" + UBICACIO
                    + "S.ID = ? ORDER BY V.NUM_VOLUM", id));
        }
        return files;
    }

    /**
     * Cada full es desa com a sollicituds/&lt;id&gt;-&lt;estatDesti&gt;-&lt;instant&gt;.pdf,
     * de manera que un document ja registrat no es sobreescriu.
     * 
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#obtenirFullsSollicitudsDocumentals
     */
    public Map<Long,
            String> obtenirFullsSollicitudsDocumentals(List<Long> sollicitudsDocumentals,
            Long estatOrigen, Long estatDesti, String observacions,
            String codiIdioma, Locale locale, ResourceBundle bundle,
            boolean repetirPerUI) throws JusticiaBusinessException {
        // Header lines shared by every sheet: the target state's description in codiIdioma, null
        // when none exists, and the observations, with null turned into an empty string.
        List<String> linies = Arrays.asList(
                recuperaDescripcionEstadoSolicitud(estatDesti, codiIdioma),
                observacions == null ? "" : observacions);
        Map<Long, String> fulls = new HashMap<Long, String>();
        for (Long id : sollicitudsDocumentals) {
            // Each request gets its own sheet, built only from its own rows by passing a
            // one-element list.
            byte[] full = GeneradorPDF.genera("agu.sollicitud.full", linies,
                    COLUMNES_FULL, obtenirEstructuraFullSolcitiud(Collections
                            .singletonList(id)), bundle);
            try {
                // The name joins request id, target state and the current time in milliseconds;
                // for example, request 12 going to state 104 gives 12-104-<millis>.pdf. The map
                // keeps whatever desa returns for that id.
                fulls.put(id, gestorDocumental.desa("sollicituds", id + "-"
                        + estatDesti + "-" + System.currentTimeMillis() + ".pdf", full));
            } catch (IOException e) {
                // The checked IOException is rethrown as JusticiaSystemException and stops the
                // loop, so later requests get no sheet and no map is returned.
                throw new JusticiaSystemException(e.toString());
            }
        }
        return fulls;
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#obtenirLlistatUbicacions
     */
    public byte[] obtenirLlistatUbicacions(List<Long> idSollicitud,
            String estat, String tipus, String codiIdioma, Locale locale,
            ResourceBundle bundle) throws JusticiaBusinessException {
        // SELECT DISTINCT removes repeats within one request. The contains check compares maps by
        // content, so it also drops a UI already listed for an earlier request and keeps
        // first-seen order.
        List<Map<String, Object>> files = new ArrayList<Map<String, Object>>();
        for (Long id : idSollicitud) {
            // Only volumes placed in a UI count, because U.ID IS NOT NULL drops the rows that the
            // LEFT JOIN in UBICACIO leaves null.
            for (Map<String, Object> fila : getJdbcTemplate().queryForList(
                    "SELECT DISTINCT U.ID_ARXIU, U.NUMERO NUMERO_UI, U.CLAU_NUMERACIO,"
                    + " T.SIGNATURA"
                    + " FROM AGUTBSOLLICITUD S JOIN AGUTBVOLUM V ON V.ID_EXPEDIENT = S.ID_EXPEDIENT"
                    + UBICACIO + "S.ID = ? AND U.ID IS NOT NULL", id)) {
                if (!files.contains(fila)) {
                    files.add(fila);
                }
            }
        }
        // estat and tipus become the two header lines; String.valueOf turns a null into the text
        // "null".
        return GeneradorPDF.genera("agu.sollicitud.llistatUbicacions",
                Arrays.asList(String.valueOf(estat), String.valueOf(tipus)),
                new String[] { "ID_ARXIU", "NUMERO_UI", "CLAU_NUMERACIO", "SIGNATURA" },
                files, bundle);
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#obtenirSortidaFullsSollicitud
     */
    public byte[] obtenirSortidaFullsSollicitud(List<Long> idsSollicitud,
            String codiIdioma, Locale locale,
            ResourceBundle bundle) throws JusticiaBusinessException {
        // All requests go into one document with no header lines, using the same rows and columns
        // as the per-request sheets.
        return GeneradorPDF.genera("agu.sollicitud.fullsSortida",
                Collections.<String> emptyList(), COLUMNES_FULL,
                obtenirEstructuraFullSolcitiud(idsSollicitud), bundle);
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#obtenirVolumsLlistatUbicacions
     */
    public byte[] obtenirVolumsLlistatUbicacions(List idsSollicitud) {
        // The ids here are matched against V.ID, so they are volume ids, not request ids.
        List<Map<String, Object>> files = new ArrayList<Map<String, Object>>();
        for (Object id : idsSollicitud) {
            // At most one row per id; an id with no volume adds nothing, and a volume without a UI
            // keeps null NUMERO_UI and SIGNATURA.
            files.addAll(getJdbcTemplate().queryForList("SELECT V.ID, " + CAMPS
                    + " FROM AGUTBVOLUM V JOIN AGUTBEXPEDIENT E ON E.ID = V.ID_EXPEDIENT"
                    + UBICACIO + "V.ID = ?", id));
        }
        // No bundle is passed here, unlike the other listings.
        return GeneradorPDF.genera("agu.sollicitud.llistatVolums",
                Collections.<String> emptyList(), new String[] { "ID",
                        "ID_UNITAT_GESTORA", "NUMERO", "ANY", "TIPUS_PROCEDIMENT",
                        "NUM_VOLUM", "NUMERO_UI", "SIGNATURA" }, files, null);
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#altaSollicitudDocumental
     */
    public void altaSollicitudDocumental(String usuari, String tipusArxiu,
            String codiIdioma, int idUnitatFuncional, int numeroProcediment,
            short anyProcediment, String codiProcediment, boolean incloureCD,
            String tipusSollicitud,
            String observacions) throws JusticiaBusinessException {
        // The same query also counts, as OBERTES, the expedient's requests in any state other than
        // 103, 105 and 107.
        List<Map<String, Object>> expedients = getJdbcTemplate().queryForList(
                "SELECT E.ID, E.ESTAT, E.ID_ARXIU, (SELECT COUNT(*) FROM AGUTBSOLLICITUD S"
                + " WHERE S.ID_EXPEDIENT = E.ID AND S.ESTAT NOT IN (103, 105, 107)) OBERTES"
                + " FROM AGUTBEXPEDIENT E WHERE E.ID_UNITAT_GESTORA = ? AND E.NUMERO = ?"
                + " AND E.ANY = ? AND E.TIPUS_PROCEDIMENT = ?", idUnitatFuncional,
                numeroProcediment, anyProcediment, codiProcediment);
        if (expedients.isEmpty()) {
            throw new JusticiaBusinessException("agu.error.expedient.noExisteix");
        }
        // If several expedients match the four keys, only the first row is used.
        Map<String, Object> expedient = expedients.get(0);
        if (!"A".equals(expedient.get("ESTAT"))) {
            throw new JusticiaBusinessException("agu.error.expedient.noArxivat");
        }
        // The count is read through Number because its Java type depends on the driver.
        if (((Number) expedient.get("OBERTES")).intValue() > 0) {
            throw new JusticiaBusinessException("agu.error.sollicitud.enCurs");
        }
        // The new request starts in state 101, with the expedient's ID_ARXIU as responsible
        // archive; incloureCD is stored as "S" or "N".
        getJdbcTemplate().update("INSERT INTO AGUTBSOLLICITUD (ID_EXPEDIENT, TIPUS, ESTAT,"
                + " ID_UNITAT_SOLLICITANT, ID_ARXIU_RESPONSABLE, INCLOURE_CD, OBSERVACIONS,"
                + " USUARI, DATA_ALTA, DATA_ESTAT) VALUES (?, ?, 101, ?, ?, ?, ?, ?,"
                + " CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", expedient.get("ID"),
                tipusSollicitud, idUnitatFuncional, expedient.get("ID_ARXIU"),
                incloureCD ? "S" : "N", observacions, usuari);
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#exiteixenEstatsDesti
     */
    public boolean exiteixenEstatsDesti(boolean arxiuTreballResponsable,
            boolean arxiuTreballEntrega, String tipusSollicitudDocumental,
            long estatOrigen, String codiIdioma) {
        // Each flag fills one role placeholder with "R" or "E", or with an empty string when
        // false. For example, only arxiuTreballEntrega true gives ROL IN ('', 'E'), so transitions
        // of role E count, and so would a row with an empty ROL.
        return getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM AGUTBTRANSICIO"
                + " WHERE TIPUS_SOL = ? AND ESTAT_ORIGEN = ? AND ROL IN (?, ?)",
                Integer.class, tipusSollicitudDocumental, estatOrigen,
                arxiuTreballResponsable ? "R" : "", arxiuTreballEntrega ? "E" : "") > 0;
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#recuperaDescripcionEstadoSolicitud
     */
    public String recuperaDescripcionEstadoSolicitud(Long idEstat,
            String codiIdioma) {
        // CODI is compared as text, so the state number is converted; a null idEstat becomes the
        // text "null".
        List<String> descripcions = getJdbcTemplate().queryForList(
                "SELECT DESCRIPCIO FROM AGUTBDESCRIPCIO WHERE DOMINI = 'ESTAT_SOL'"
                + " AND CODI = ? AND IDIOMA = ?", String.class,
                String.valueOf(idEstat), codiIdioma);
        // The first description is returned when several match, and null when none does.
        return descripcions.isEmpty() ? null : descripcions.get(0);
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#obtenirExpedient
     */
    public Map<String, String> obtenirExpedient(Long idExpedient) {
        List<Map<String, Object>> expedients = getJdbcTemplate().queryForList(
                "SELECT E.* FROM AGUTBEXPEDIENT E WHERE E.ID = ?", idExpedient);
        // An unknown id gives null, not an empty map.
        if (expedients.isEmpty()) {
            return null;
        }
        Map<String, String> camps = new HashMap<String, String>();
        // Each value becomes its toString form and nulls stay null, so callers get strings
        // whatever the column types; the keys are the column labels the driver returns.
        for (Map.Entry<String, Object> camp : expedients.get(0).entrySet()) {
            camps.put(camp.getKey(), camp.getValue() == null ? null : camp
                    .getValue().toString());
        }
        return camps;
    }
}
