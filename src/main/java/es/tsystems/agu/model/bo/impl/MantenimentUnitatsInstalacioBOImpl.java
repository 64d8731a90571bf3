/*
 * Creates, edits and looks up installation units (UIs) and their volumes. The central rule is the
 * numbering key CLAU_NUMERACIO: tipusNumeracio finds the archive's numbering type, and clau builds
 * the key from the unit, year and class for type 'G', from the archive and deposit for 'D', and
 * from the archive alone otherwise, always ending in the format type. desaUI rejects a number
 * already held by another active UI with the same key. The lookup methods combine the shared UI,
 * VOLUMS and TRASLLAT fragments, and existeix turns their COUNT(*) queries into booleans. altaUI
 * is also called by the expedient BO when archiving needs a new UI.
 */
package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.List;
import java.util.Map;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO;

/**
 * Implementació de la BO MantenimentUnitatsInstalacio.
 */
public class MantenimentUnitatsInstalacioBOImpl extends JdbcDaoSupport implements MantenimentUnitatsInstalacioBO {

    /** UI amb la SIGNATURA del seu prestatge A i el seu dipòsit. */
    private static final String UI = "SELECT U.*, U.ANY, A.SIGNATURA, A.ID_DIPOSIT FROM AGUTBUI U"
            + " LEFT JOIN AGUVWSIGNATURA A ON A.ID = U.ID_UNITAT_TOPOGRAFICA";

    /** Volums d'una UI amb les dades del seu expedient. */
    private static final String VOLUMS = "SELECT V.*, E.ID_UNITAT_GESTORA, E.NUMERO NUMERO_EXPEDIENT,"
            + " E.ANY ANY_EXPEDIENT, E.TIPUS_PROCEDIMENT, E.ESTAT ESTAT_EXPEDIENT FROM AGUTBVOLUM V"
            + " JOIN AGUTBEXPEDIENT E ON E.ID = V.ID_EXPEDIENT WHERE V.ID_UI = ? ORDER BY E.ID, V.NUM_VOLUM";

    /** Transferències no tancades (ni cancel·lades) on és la UI. */
    private static final String TRASLLAT = "SELECT COUNT(*) FROM AGUTBUITRANSFERENCIA X JOIN AGUTBTRANSFERENCIA T"
            + " ON T.ID = X.ID_TRANSFERENCIA WHERE X.ID_UI = ? AND T.ESTAT NOT IN (305, 307)";

    /**
     * Amb idTopograficaNova 0 la UI es queda al seu prestatge; signaturaTopografica (el prestatge actual)
     * no s'usa.
     * 
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#desaUI
     */
    public void desaUI(long idTopograficaNova, long idUIAnterior,
            String numeroUI, String formatUI, long signaturaTopografica,
            String espaiLliure, String tipusArxiu, String nomUsuariAgu,
            String tipusFormat) throws JusticiaBusinessException {
        // Loading the UI first provides the archive, unit, year, class and shelf needed to rebuild
        // the key. The VOLUMS list it also attaches is not used here.
        Map<String, Object> ui = obtenirDadesUI(String.valueOf(idUIAnterior));
        if (ui == null) {
            throw new JusticiaBusinessException("agu.error.ui.noExisteix");
        }
        // Refuses the edit while the UI is in an open transfer, holds a volume of an expedient in
        // state 'V', or holds a volume in state 3.
        if (!obtenirSiUIModificable(String.valueOf(ui.get("ID_ARXIU")), tipusArxiu, idUIAnterior)) {
            throw new JusticiaBusinessException("agu.error.ui.noModificable");
        }
        // The shelf is needed before the key is rebuilt. Under 'D' numbering, moving a UI to
        // another deposit changes its key and so the set of numbers it competes with.
        Object prestatge = idTopograficaNova != 0 ? idTopograficaNova : ui.get("ID_UNITAT_TOPOGRAFICA");
        String clau = clau(tipusNumeracio(tipusArxiu, ui.get("ID_ARXIU")), ui.get("ID_UNITAT_GESTORA"),
                ui.get("ID_ARXIU"), ui.get("ANY"), (String) ui.get("CLASSE"), tipusFormat, prestatge);
        // "ID <> ?" excludes the UI itself, so saving a UI with its own unchanged number does not
        // count as a clash.
        if (existeix("SELECT COUNT(*) FROM AGUTBUI WHERE ESTAT = 'A' AND CLAU_NUMERACIO = ? AND NUMERO = ?"
                + " AND ID <> ?", clau, numeroUI, idUIAnterior)) {
            throw new JusticiaBusinessException("agu.error.ui.numeroExisteix");
        }
        // The key is stored together with the number so that later uniqueness checks compare like
        // with like.
        getJdbcTemplate().update("UPDATE AGUTBUI SET NUMERO = ?, FORMAT = ?, TIPUS_FORMAT = ?, ESPAI_LLIURE = ?,"
                + " ID_UNITAT_TOPOGRAFICA = ?, CLAU_NUMERACIO = ?, USUARI = ? WHERE ID = ?", numeroUI, formatUI,
                tipusFormat, espaiLliure, prestatge, clau, nomUsuariAgu, idUIAnterior);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirDadesUI
     */
    public Map obtenirDadesUI(String idUI) {
        // Null when no UI has this id. Otherwise the row gets a VOLUMS list, sorted by expedient
        // and volume number.
        List<Map<String, Object>> files = getJdbcTemplate().queryForList(UI + " WHERE U.ID = ?", idUI);
        if (files.isEmpty()) {
            return null;
        }
        files.get(0).put("VOLUMS", getJdbcTemplate().queryForList(VOLUMS, idUI));
        return files.get(0);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiExisteixTransferenciaEntradaPerUI
     */
    public boolean obtenirSiExisteixTransferenciaEntradaPerUI(String idArxiuTreball,
            String idUI) {
        // TRASLLAT's placeholder comes first, so idUI is bound before the archive id.
        return existeix(TRASLLAT + " AND T.ID_ARXIU_DESTI = ?", idUI, idArxiuTreball);
    }

    /**
     * tipusComprovacio no s'usa: ni el bean ni el disseny en diuen el significat.
     * 
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiExisteixTransferenciaSortidaPerUI
     */
    public boolean obtenirSiExisteixTransferenciaSortidaPerUI(String idArxiuTreball,
            String idUI, int tipusComprovacio) {
        return existeix(TRASLLAT + " AND T.ID_ARXIU_ORIGEN = ?", idUI, idArxiuTreball);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiUIEnExpedienteEnEvaluacion
     */
    public boolean obtenirSiUIEnExpedienteEnEvaluacion(String idUI) {
        // True when any volume in the UI belongs to an expedient in state 'V'.
        return existeix("SELECT COUNT(*) FROM AGUTBVOLUM V JOIN AGUTBEXPEDIENT E ON E.ID = V.ID_EXPEDIENT"
                + " WHERE V.ID_UI = ? AND E.ESTAT = 'V'", idUI);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiUIEnTrasllatPendent
     */
    public boolean obtenirSiUIEnTrasllatPendent(String idUI) {
        // With no archive condition added, any open transfer counts, in either direction.
        return existeix(TRASLLAT, idUI);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiUIModificable
     */
    public boolean obtenirSiUIModificable(String idUnitatArxiu,
            String tipusArxiu, long idUi) {
        // Evaluates the checks in order and stops at the first one that finds something.
        return !obtenirSiUIEnTrasllatPendent(String.valueOf(idUi))
                && !obtenirSiUIEnExpedienteEnEvaluacion(String.valueOf(idUi))
                && !existeix("SELECT COUNT(*) FROM AGUTBVOLUM WHERE ID_UI = ? AND ESTAT = 3", idUi);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#altaUI
     */
    public long altaUI(int idUnitatArxiu, int idUnitatGestora, short anyUI,
            int numeroUI, String tipusFormat, String espaiLliure,
            String classeProc, long idUnitatTopografica, String usuari,
            String formatUI, String tipusUnitatUsuari) {
        // The key is computed before the insert from the same arguments it stores. The archive
        // type comes from the TIPUS_ARXIU property for tipusUnitatUsuari, and queryForObject
        // throws if that property is missing. NULLIF stores a null shelf when idUnitatTopografica
        // is 0. The statement returns the generated ID.
        return getJdbcTemplate().queryForObject("SELECT ID FROM FINAL TABLE (INSERT INTO AGUTBUI"
                + " (ID_ARXIU, ID_UNITAT_GESTORA, ANY, CLASSE, TIPUS_FORMAT, FORMAT, NUMERO, CLAU_NUMERACIO,"
                + " ESPAI_LLIURE, ID_UNITAT_TOPOGRAFICA, USUARI) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, NULLIF(?, 0), ?))",
                Long.class, idUnitatArxiu, idUnitatGestora, anyUI, classeProc, tipusFormat, formatUI,
                numeroUI, obtenirClauNumeracio(getJdbcTemplate().queryForObject(
                        "SELECT VALOR FROM AGUTBPROPIETAT WHERE CODI = 'TIPUS_ARXIU' AND CAS = ?",
                        String.class, tipusUnitatUsuari), idUnitatGestora, idUnitatArxiu, anyUI,
                        classeProc, tipusFormat, idUnitatTopografica),
                espaiLliure, idUnitatTopografica, usuari);
    }

    /**
     * nomesUIInternas no s'usa: la clau de numeració ja fixa l'arxiu.
     * 
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#comprovaExistenciaUI
     */
    public boolean comprovaExistenciaUI(String unidadGestora, int num, int any,
            String tipusFormat, boolean nomesUIInternas, String codiIdioma,
            String classeProcUi, String idUnitatArxiu) {
        // True when at least one active UI with this number exists under the key built from these
        // arguments.
        return !obtenirSiExisteixNumeroUI(idUnitatArxiu, unidadGestora, String.valueOf(any), classeProcUi,
                tipusFormat, String.valueOf(num), null, null, null).isEmpty();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirClauNumeracio
     */
    public String obtenirClauNumeracio(String tipusArxiu, int unitatGestora,
            int unitatArxiu, short any, String classe, String tipusFormat,
            long idUnitatTopografica) {
        // Public entry used by altaUI. With a non-null tipusArxiu, the unit's stored type is not
        // consulted.
        return clau(tipusNumeracio(tipusArxiu, unitatArxiu), unitatGestora, unitatArxiu, any,
                classe, tipusFormat, idUnitatTopografica);
    }

    /**
     * En numeració per dipòsit, la clau és la de les UI sense prestatge (dipòsit 0).
     * 
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirNumMaxUI
     */
    public List obtenirNumMaxUI(int idUnitatArxiu, int idUnitatGestora,
            String anyUI, String classeProcUI, String codiIdioma,
            String tipusFormat) {
        String clau = clau(tipusNumeracio(null, idUnitatArxiu), idUnitatGestora, idUnitatArxiu, anyUI,
                classeProcUI, tipusFormat, null);
        // Returns every active UI holding the highest number under the key, so more than one row
        // appears if that number repeats. The list is empty when the key has no active UI.
        return getJdbcTemplate().queryForList(UI + " WHERE U.ESTAT = 'A' AND U.CLAU_NUMERACIO = ? AND U.NUMERO ="
                + " (SELECT MAX(X.NUMERO) FROM AGUTBUI X WHERE X.ESTAT = 'A' AND X.CLAU_NUMERACIO = ?)", clau, clau);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiExisteixNumeroUI
     */
    public List obtenirSiExisteixNumeroUI(String idUnitatArxiu,
            String idUnitatGestora, String anyUI, String classeProcUI,
            String formatUI, String numeroUI, String nivel, String deposito,
            String tipusNumeracio) {
        // An explicit tipusNumeracio is used as given. deposito is passed in the topographic-unit
        // position, so under 'D' numbering it is resolved to its deposit.
        return getJdbcTemplate().queryForList(UI + " WHERE U.ESTAT = 'A' AND U.CLAU_NUMERACIO = ? AND U.NUMERO = ?",
                clau(tipusNumeracio != null ? tipusNumeracio : tipusNumeracio(null, idUnitatArxiu), idUnitatGestora,
                        idUnitatArxiu, anyUI, classeProcUI, formatUI, deposito), numeroUI);
    }

    /**
     * El dipòsit és el de la unitat topogràfica deposito, de qualsevol nivell; nivel no s'usa.
     * 
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiExisteixNumeroUIDeposito
     */
    public List obtenirSiExisteixNumeroUIDeposito(String idUnitatArxiu,
            String formatUI, String numeroUI, String nivel, String deposito) {
        // Unlike the keyed lookups, this filters directly on archive, format type and the deposit
        // resolved from deposito.
        return getJdbcTemplate().queryForList(UI + " WHERE U.ESTAT = 'A' AND U.ID_ARXIU = ? AND U.TIPUS_FORMAT = ?"
                + " AND U.NUMERO = ? AND A.ID_DIPOSIT = ?", idUnitatArxiu, formatUI, numeroUI,
                diposit(deposito));
    }

    /**
     * Per arxiu, suport (formatUI) i número; la resta de paràmetres no s'usen.
     * 
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiExisteixNumeroUISenseAmbit
     */
    public List obtenirSiExisteixNumeroUISenseAmbit(int idUnitatArxiu,
            int idUnitatGestora, String anyUI, String classeProcUI,
            String formatUI, String numeroUI, String signaturaTopografica,
            String codiIdioma) {
        // Ignores the numbering key, so it matches the number across every unit, year, class and
        // deposit of the archive.
        return getJdbcTemplate().queryForList(UI + " WHERE U.ESTAT = 'A' AND U.ID_ARXIU = ? AND U.TIPUS_FORMAT = ?"
                + " AND U.NUMERO = ?", idUnitatArxiu, formatUI, numeroUI);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiExisteixNumeroUIContingut
     */
    public List obtenirSiExisteixNumeroUIContingut(String idUnitatArxiu,
            String idUnitatGestora, String anyUI, String classeProcUI,
            String tipusFormatUI, String numeroUI) {
        List<Map<String, Object>> files = obtenirSiExisteixNumeroUI(idUnitatArxiu, idUnitatGestora, anyUI,
                classeProcUI, tipusFormatUI, numeroUI, null, null, null);
        for (Map<String, Object> fila : files) {
            // Each matching UI gets its own VOLUMS list, one query per row.
            fila.put("VOLUMS", getJdbcTemplate().queryForList(VOLUMS, fila.get("ID")));
        }
        return files;
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#tractamentUIBuida
     */
    public void tractamentUIBuida(Long idUIAntiga, String tipusArxiu,
            String usuariBaixa) {
        // The NOT EXISTS guard means a UI that still holds volumes is left untouched and the
        // update affects no rows, without raising an error.
        getJdbcTemplate().update("UPDATE AGUTBUI SET ESTAT = 'B', DATA_BAIXA = CURRENT_TIMESTAMP,"
                + " USUARI_BAIXA = ? WHERE ID = ? AND NOT EXISTS (SELECT 1 FROM AGUTBVOLUM V WHERE V.ID_UI = ?)",
                usuariBaixa, idUIAntiga, idUIAntiga);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#descripcionUnitatGestora
     */
    public String descripcionUnitatGestora(String idUnitatArxiu,
            String codiIdioma) {
        // Looks up idUnitatArxiu in the UNITAT description domain.
        return text("UNITAT", idUnitatArxiu, codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#descripcionTipologiaDocomental
     */
    public String descripcionTipologiaDocomental(long codiClasse,
            String codiIdioma) {
        // The numeric code is compared as text with the CODI column.
        return text("TIPOLOGIA", String.valueOf(codiClasse), codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirUIDipositAmbTopografica
     */
    public List obtenirUIDipositAmbTopografica(int idUnitatArxiu,
            int idUnitatGestora, String anyUI, String classeProcUI,
            String tipusFormatUI, String numeroUI, String signaturaTopografica,
            String codiIdioma) {
        return getJdbcTemplate().queryForList(UI + " WHERE U.ESTAT = 'A' AND A.ID IS NOT NULL"
                + " AND U.CLAU_NUMERACIO = ? AND U.NUMERO = ?", clau(tipusNumeracio(null, idUnitatArxiu),
                idUnitatGestora, idUnitatArxiu, anyUI, classeProcUI, tipusFormatUI, signaturaTopografica), numeroUI);
    }

    /**
     * Tipus de numeració de l'arxiu; amb tipusArxiu null, el del tipus de la unitat.
     */
    private String tipusNumeracio(String tipusArxiu, Object idArxiu) {
        // The inner select picks the type T, either tipusArxiu or the unit type's TIPUS_ARXIU
        // property, plus the unit's own numbering N. A type of 'G' always gives 'G'. Otherwise N
        // wins, then the TIPUS_NUMERACIO property for T, sorting the '*' row after a row for the
        // type itself. An unknown unit id returns no row and makes queryForObject throw.
        return getJdbcTemplate().queryForObject("SELECT CASE WHEN T = 'G' THEN 'G' ELSE COALESCE(N,"
                + " (SELECT P.VALOR FROM AGUTBPROPIETAT P WHERE P.CODI = 'TIPUS_NUMERACIO' AND P.CAS IN (T, '*')"
                + " ORDER BY P.CAS = '*' LIMIT 1)) END FROM (SELECT U.TIPUS_NUMERACIO N, COALESCE(CAST(? AS VARCHAR),"
                + " A.VALOR) T FROM AGUTBUNITAT U LEFT JOIN AGUTBPROPIETAT A ON A.CODI = 'TIPUS_ARXIU'"
                + " AND A.CAS = U.TIPUS WHERE U.ID = ?)", String.class, tipusArxiu, idArxiu);
    }

    /**
     * Builds the numbering key. For example, with 'D', archive 3, a shelf in deposit 8 and format
     * type "C", the key is "3-8-C". With any type other than 'G' or 'D', including null, it is
     * "3-C".
     */
    private String clau(String tipusNumeracio, Object idUnitatGestora, Object idArxiu, Object any,
            String classe, String tipusFormat, Object idUnitatTopografica) {
        if ("G".equals(tipusNumeracio)) {
            return idUnitatGestora + "-" + any + "-" + classe + "-" + tipusFormat;
        }
        if ("D".equals(tipusNumeracio)) {
            return idArxiu + "-" + diposit(idUnitatTopografica) + "-" + tipusFormat;
        }
        return idArxiu + "-" + tipusFormat;
    }

    /**
     * Dipòsit de la unitat topogràfica (ella mateixa o el seu avantpassat de nivell 1); 0 si no n'hi ha.
     */
    private Long diposit(Object idUnitatTopografica) {
        // COALESCE over MAX gives 0 when the id is null or matches no row, so a UI with no shelf
        // falls under deposit 0.
        return getJdbcTemplate().queryForObject("SELECT COALESCE(MAX(A.ID_DIPOSIT), 0) FROM AGUVWSIGNATURA A"
                + " WHERE A.ID = ?", Long.class, idUnitatTopografica);
    }

    /**
     * Works for any single-value COUNT query. The caller must bind the arguments in placeholder
     * order.
     */
    private boolean existeix(String sql, Object... args) {
        return getJdbcTemplate().queryForObject(sql, Integer.class, args) > 0;
    }

    private String text(String domini, String codi, String idioma) {
        // DataAccessUtils.singleResult returns null for no row and throws if more than one
        // description matches.
        return DataAccessUtils.singleResult(getJdbcTemplate().queryForList("SELECT DESCRIPCIO FROM AGUTBDESCRIPCIO"
                + " WHERE DOMINI = ? AND CODI = ? AND IDIOMA = ?", String.class, domini, codi, idioma));
    }
}
