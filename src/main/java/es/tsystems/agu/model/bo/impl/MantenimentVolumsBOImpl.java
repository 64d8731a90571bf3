/*
 * Manages the volumes of an expedient (AGUTBVOLUM rows) and the installation unit (UI) each one
 * sits in, handing UI creation and cleanup to the injected MantenimentUnitatsInstalacioBO.
 * Creating or moving a volume can first create a UI and then point the volume at it. Moving or
 * deleting a volume then passes the previous UI to tractamentUIBuida, together with the archive
 * type read from AGUTBPROPIETAT. Deleting the last volume of an expedient also sets that
 * expedient's ESTAT to 'S'. New volume numbers are proposed as the expedient's highest number plus
 * one.
 */
package es.tsystems.agu.model.bo.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO;
import es.tsystems.agu.model.bo.MantenimentVolumsBO;

/**
 * Implementació de la BO MantenimentVolums.
 */
public class MantenimentVolumsBOImpl extends JdbcDaoSupport implements MantenimentVolumsBO {

    /**
     * BO de Manteniment d'Unitats d'Instal·lació
     */
    private MantenimentUnitatsInstalacioBO mantenimentUnitatsInstalacioBO;

    /**
     * Setter injection; it must run before altaVolum, modificarVolum or eliminarVolum, which all
     * call the injected BO.
     */
    public void setMantenimentUnitatsInstalacioBO(MantenimentUnitatsInstalacioBO mantenimentUnitatsInstalacioBO) {
        this.mantenimentUnitatsInstalacioBO = mantenimentUnitatsInstalacioBO;
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#altaVolum
     */
    public void altaVolum(long idExpedientArxiu, String tipologiaDocumental,
            String tipusFormat, short numVolum, String observacions, long idUI,
            int numeroUI, long idUnitatTopografica, String formatUI,
            String indEspaiLliure, String usuari, int idArxiuTreball,
            int idUnitatGestora, short anyUI, String tipusUnitatUsuari) {
        long ui = idUI;
        // An idUI of 0 means no existing UI, so one is created from the expedient's CLASSE;
        // queryForObject throws if the expedient row does not exist.
        if (idUI == 0) {
            ui = mantenimentUnitatsInstalacioBO.altaUI(idArxiuTreball,
                    idUnitatGestora, anyUI, numeroUI, tipusFormat, indEspaiLliure,
                    getJdbcTemplate().queryForObject(
                            "SELECT CLASSE FROM AGUTBEXPEDIENT WHERE ID = ?",
                            String.class, idExpedientArxiu),
                    idUnitatTopografica, usuari, formatUI, tipusUnitatUsuari);
        }
        // Every new volume starts with ESTAT 1 and a DATA_ALTA taken from the database clock.
        getJdbcTemplate().update("INSERT INTO AGUTBVOLUM (ID_EXPEDIENT, NUM_VOLUM, TIPOLOGIA,"
                + " TIPUS_FORMAT, OBSERVACIONS, ID_UI, ESTAT, USUARI, DATA_ALTA)"
                + " VALUES (?, ?, ?, ?, ?, ?, 1, ?, CURRENT_TIMESTAMP)",
                idExpedientArxiu, numVolum, tipologiaDocumental, tipusFormat,
                observacions, ui, usuari);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#comprobaExistenciaVolumPaper
     */
    public boolean comprobaExistenciaVolumPaper(String idExpedient,
            String numVolum) {
        // Only paper volumes (TIPUS_FORMAT 'P') count; the string ids are bound as they are.
        return getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM AGUTBVOLUM"
                + " WHERE ID_EXPEDIENT = ? AND NUM_VOLUM = ? AND TIPUS_FORMAT = 'P'",
                Integer.class, idExpedient, numVolum) > 0;
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#comprobaExistenciaVolumTipusFormat
     */
    public boolean comprobaExistenciaVolumTipusFormat(String idExpedient,
            String numVolum) {
        // Unlike the paper check, any format counts, so true means the number is already used in
        // the expedient.
        return getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM AGUTBVOLUM"
                + " WHERE ID_EXPEDIENT = ? AND NUM_VOLUM = ?",
                Integer.class, idExpedient, numVolum) > 0;
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#modificarVolum
     * <p>Amb indicadorUI "N" el volum passa a una UI nova (numUI, formatUI,
     * indEspaiLliure, idUnitatTopografica, "0" sense topogràfica); altrament
     * passa a la UI idUi (la mateixa si no es mou).</p>
     */
    public void modificarVolum(String idVolum, String tipologiaDocUI,
            String numVolum, String observacionsVolum, String idUi,
            String numUI, String indEspaiLliure, String idUnitatTopografica,
            String formatUI, String indicadorUI, String usuari,
            int idArxiuTreball, int idUnitatGestora, String classeProcediment,
            short anyUI, String tipusUnitatUsuari) {
        // The volume is cross-joined with the TIPUS_ARXIU property for tipusUnitatUsuari, and
        // queryForMap needs exactly one resulting row. The old ID_UI is read before the update so
        // that the UI being left can be handled afterwards.
        Map<String, Object> volum = getJdbcTemplate().queryForMap(
                "SELECT V.ID_UI, V.TIPUS_FORMAT, P.VALOR FROM AGUTBVOLUM V, AGUTBPROPIETAT P"
                        + " WHERE V.ID = ? AND P.CODI = 'TIPUS_ARXIU' AND P.CAS = ?",
                idVolum, tipusUnitatUsuari);
        // Without "N" the volume goes to idUi as given, which may be the UI it already has.
        Object ui = idUi;
        if ("N".equals(indicadorUI)) {
            // The new UI takes the volume's existing format, and numUI and idUnitatTopografica
            // must be numeric strings, so Long.parseLong fails on an empty one.
            ui = mantenimentUnitatsInstalacioBO.altaUI(idArxiuTreball,
                    idUnitatGestora, anyUI, Integer.parseInt(numUI),
                    (String) volum.get("TIPUS_FORMAT"), indEspaiLliure,
                    classeProcediment, Long.parseLong(idUnitatTopografica),
                    usuari, formatUI, tipusUnitatUsuari);
        }
        getJdbcTemplate().update("UPDATE AGUTBVOLUM SET TIPOLOGIA = ?, NUM_VOLUM = ?,"
                + " OBSERVACIONS = ?, ID_UI = ? WHERE ID = ?", tipologiaDocUI,
                numVolum, observacionsVolum, ui, idVolum);
        // The UI read before the update is handed to tractamentUIBuida even when the volume stayed
        // in it, together with the archive type from the same query.
        mantenimentUnitatsInstalacioBO.tractamentUIBuida((Long) volum.get("ID_UI"),
                (String) volum.get("VALOR"), usuari);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#obtenirPropostaNouVolum
     * <p>Claus: "numVolum" (el següent de l'expedient) i, si l'expedient té
     * una UI activa i oberta d'aquest suport, "idUI" i "numeroUI".</p>
     */
    public Map obtenirPropostaNouVolum(String idExpedient, String classe,
            String tipusFormat, String tipusArxiu, String idioma) {
        Map<String, Object> proposta = new HashMap<String, Object>();
        // COALESCE makes an expedient without volumes start at 1; with volumes 1, 2 and 5 the
        // proposal is 6.
        proposta.put("numVolum", obtenirVolumNumMaxExpedient(idExpedient) + 1);
        // Candidates are active UIs with free space ('S') in the requested format that already
        // hold a volume of this expedient. Each row overwrites the previous keys, so the last one
        // in ID order, the highest ID, wins. With no candidate the map has only "numVolum".
        for (Map<String, Object> ui : getJdbcTemplate().queryForList(
                "SELECT U.ID, U.NUMERO FROM AGUTBUI U WHERE U.ESTAT = 'A'"
                        + " AND U.ESPAI_LLIURE = 'S' AND U.TIPUS_FORMAT = ? AND U.ID IN"
                        + " (SELECT ID_UI FROM AGUTBVOLUM WHERE ID_EXPEDIENT = ?) ORDER BY U.ID",
                tipusFormat, idExpedient)) {
            proposta.put("idUI", ui.get("ID"));
            proposta.put("numeroUI", ui.get("NUMERO"));
        }
        return proposta;
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#obtenirDadesVolum
     */
    public Map obtenirDadesVolum(String idVolum, String idioma) {
        // The LEFT JOINs keep the volume when it has no UI or no description in the requested
        // language; TIPOLOGIA is cast to text to match the description codes.
        List<Map<String, Object>> files = getJdbcTemplate().queryForList(
                "SELECT V.*, D.DESCRIPCIO AS DESCRIPCIO_TIPOLOGIA, U.NUMERO AS NUMERO_UI"
                        + " FROM AGUTBVOLUM V LEFT JOIN AGUTBDESCRIPCIO D ON D.DOMINI = 'TIPOLOGIA'"
                        + " AND D.CODI = CAST(V.TIPOLOGIA AS VARCHAR) AND D.IDIOMA = ?"
                        + " LEFT JOIN AGUTBUI U ON U.ID = V.ID_UI WHERE V.ID = ?",
                idioma, idVolum);
        // null when no volume has that id.
        return files.isEmpty() ? null : files.get(0);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#obtenirVolumNumMaxExpedient
     */
    public int obtenirVolumNumMaxExpedient(String idExpedient) {
        // 0 when the expedient has no volumes.
        return getJdbcTemplate().queryForObject(
                "SELECT COALESCE(MAX(NUM_VOLUM), 0) FROM AGUTBVOLUM WHERE ID_EXPEDIENT = ?",
                Integer.class, idExpedient);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#comprobaEsborrarExpedient
     */
    public boolean comprobaEsborrarExpedient(long idVolum) {
        // The self-join counts all volumes sharing the given volume's expedient; exactly 1 means
        // this volume is the only one. An unknown id counts 0 and gives false.
        return getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM AGUTBVOLUM V"
                + " JOIN AGUTBVOLUM W ON W.ID_EXPEDIENT = V.ID_EXPEDIENT WHERE V.ID = ?",
                Integer.class, idVolum) == 1;
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#eliminarVolum
     * <p>Fals, sense canvis, si el volum no hi és o està en transferència o
     * prestat.</p>
     */
    public boolean eliminarVolum(long idVolum, String usuario) {
        // Volumes in ESTAT 2 or 3 are filtered out here and therefore look absent. The LEFT JOINs
        // keep volumes without a UI, whose VALOR comes back null.
        List<Map<String, Object>> files = getJdbcTemplate().queryForList(
                "SELECT V.ID_EXPEDIENT, V.ID_UI, P.VALOR FROM AGUTBVOLUM V"
                        + " LEFT JOIN AGUTBUI U ON U.ID = V.ID_UI"
                        + " LEFT JOIN AGUTBUNITAT N ON N.ID = U.ID_ARXIU"
                        + " LEFT JOIN AGUTBPROPIETAT P ON P.CODI = 'TIPUS_ARXIU' AND P.CAS = N.TIPUS"
                        + " WHERE V.ID = ? AND V.ESTAT NOT IN (2, 3)", idVolum);
        // Because && binds tighter than ||, the volume is kept when no row was found, or when it
        // has a UI that obtenirSiUIEnTrasllatPendent reports. A volume without a UI skips the
        // pending-transfer check.
        if (files.isEmpty() || files.get(0).get("ID_UI") != null && mantenimentUnitatsInstalacioBO
                .obtenirSiUIEnTrasllatPendent("" + files.get(0).get("ID_UI"))) {
            return false;
        }
        Map<String, Object> volum = files.get(0);
        // The row is deleted before the UI is handed on, so the UI passed below no longer holds
        // this volume.
        getJdbcTemplate().update("DELETE FROM AGUTBVOLUM WHERE ID = ?", idVolum);
        // ID_UI may be null here when the volume had no UI.
        mantenimentUnitatsInstalacioBO.tractamentUIBuida((Long) volum.get("ID_UI"),
                (String) volum.get("VALOR"), usuario);
        // NOT EXISTS limits the change to an expedient left with no volumes; deleting one of
        // several volumes leaves the expedient's state unchanged.
        getJdbcTemplate().update("UPDATE AGUTBEXPEDIENT E SET ESTAT = 'S' WHERE E.ID = ?"
                + " AND NOT EXISTS (SELECT 1 FROM AGUTBVOLUM V WHERE V.ID_EXPEDIENT = E.ID)",
                volum.get("ID_EXPEDIENT"));
        return true;
    }
}
