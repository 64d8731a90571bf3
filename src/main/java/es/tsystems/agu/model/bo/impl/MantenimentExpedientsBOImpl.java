/*
 * Manages the archiving lifecycle of expedients and their volumes through Spring's JdbcTemplate.
 * An expedient is created in state 'T'. solicitaArxivar or solicitaArxivarMassivament moves it to
 * 'S' and collects what the archiving form needs: tipologies, the next volume number and an open
 * UI. arxivatIndividual and arxivatMassiu then check the volume number, create a UI through the
 * injected MantenimentUnitatsInstalacioBO or reuse one, insert the volume and set the expedient to
 * 'A' with the archive id. arxivatExpedientsElectronics archives electronic expedients in state
 * 'S' once the document manager lists content for them. Single-row lookups go through primer, so a
 * missing row gives null instead of an exception.
 */
package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.gdo.GestorDocumental;
import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.agu.model.Agutbexpedient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO;
import es.tsystems.agu.model.bo.MantenimentExpedientsBO;

/**
 * Implementació de la BO MantenimentExpedients.
 */
public class MantenimentExpedientsBOImpl extends JdbcDaoSupport implements MantenimentExpedientsBO {

    /**
     * Expedient amb la descripció de la classe (DESCRIPCIO_CLASSE); primer paràmetre l'idioma.
     */
    private static final String EXPEDIENT = "SELECT E.*, D.DESCRIPCIO AS DESCRIPCIO_CLASSE FROM AGUTBEXPEDIENT E"
            + " LEFT JOIN AGUTBDESCRIPCIO D ON D.DOMINI = 'CLASSE' AND D.CODI = E.CLASSE AND D.IDIOMA = ? WHERE ";

    /**
     * Yields the highest volume number plus one, or 1 when the expedient has no volumes, because
     * the empty MAX is turned into 0. For example, existing volumes 1, 2 and 4 give 5.
     */
    private static final String NUM_VOLUM_SEGUENT =
            "SELECT COALESCE(MAX(V.NUM_VOLUM), 0) + 1 FROM AGUTBVOLUM V WHERE V.ID_EXPEDIENT = ?";

    /**
     * Parameters are the archive id first and then the expedient id. Both arxivatIndividual and
     * arxivatExpedientsElectronics run it only after the volume row has been inserted.
     */
    private static final String ARXIVA =
            "UPDATE AGUTBEXPEDIENT SET ESTAT = 'A', ID_ARXIU = ?, DATA_ARXIVAT = CURRENT_TIMESTAMP WHERE ID = ?";

    /**
     * Expedients amb volums en UI d'una transferència oberta; s'hi afegeix la columna de l'arxiu.
     */
    private static final String EN_TRANSFERENCIA = "SELECT V.ID_EXPEDIENT FROM AGUTBVOLUM V"
            + " JOIN AGUTBUITRANSFERENCIA UT ON UT.ID_UI = V.ID_UI JOIN AGUTBTRANSFERENCIA T"
            + " ON T.ID = UT.ID_TRANSFERENCIA WHERE T.ESTAT NOT IN (305, 307) AND T.ID_ARXIU_";

    /**
     * BO de Manteniment d'Unitats d'Instal·lació
     */
    private MantenimentUnitatsInstalacioBO mantenimentUnitatsInstalacioBO;

    /**
     * Must be injected before arxivatIndividual or arxivatMassiu run with novaUI true, and before
     * altaVolumExpedient runs with indOpcioUI "N". Those are the paths that create a UI through
     * it.
     */
    public void setMantenimentUnitatsInstalacioBO(MantenimentUnitatsInstalacioBO mantenimentUnitatsInstalacioBO) {
        this.mantenimentUnitatsInstalacioBO = mantenimentUnitatsInstalacioBO;
    }

    /**
     * Gestor documental (GDO)
     */
    private GestorDocumental gestorDocumental;

    /**
     * Only arxivatExpedientsElectronics uses it, to ask whether an electronic expedient has
     * content.
     */
    public void setGestorDocumental(GestorDocumental gestorDocumental) {
        this.gestorDocumental = gestorDocumental;
    }

    /**
     * Primer element de la llista, o null si és buida.
     */
    private static <T> T primer(List<T> llista) {
        // Lets the lookups use queryForList and return null for no rows. Spring's queryForObject
        // would throw on an empty result instead. Any rows after the first are ignored, so the
        // ORDER BY in each caller decides which row wins.
        return llista.isEmpty() ? null : llista.get(0);
    }

    /**
     * Error si l'expedient ja té un volum amb aquest número.
     */
    private void comprovaNumVolum(Object idExpedient, Object numVolum) throws JusticiaBusinessException {
        // COUNT(*) always returns one row, so queryForObject is used here without primer. Any
        // existing volume with the same number for this expedient aborts the operation.
        if (getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM AGUTBVOLUM V WHERE V.ID_EXPEDIENT = ?"
                + " AND V.NUM_VOLUM = ?", Integer.class, idExpedient, numVolum) > 0) {
            throw new JusticiaBusinessException("agu.error.volum.existeix");
        }
    }

    /**
     * Alta d'un volum arxivat (estat 1).
     */
    private void altaVolum(Object idExpedient, Object numVolum, Object tipologia, String tipusFormat,
            String observacions, Long idUI, String usuari) {
        // Every volume inserted here gets state 1 and the current timestamp. The electronic path
        // passes null for tipologia, observacions, UI and user.
        getJdbcTemplate().update("INSERT INTO AGUTBVOLUM (ID_EXPEDIENT, NUM_VOLUM, TIPOLOGIA, TIPUS_FORMAT,"
                + " OBSERVACIONS, ID_UI, ESTAT, USUARI, DATA_ALTA) VALUES (?, ?, ?, ?, ?, ?, 1, ?, CURRENT_TIMESTAMP)",
                idExpedient, numVolum, tipologia, tipusFormat, observacions, idUI, usuari);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#altaExpedient
     */
    public long altaExpedient(int idArxiuTreball, int numProcediment,
            short anyProcediment, String tipusProcediment, String usuari,
            String idioma) {
        // SELECT ... FROM FINAL TABLE (INSERT ...) returns the generated ID of the new row in the
        // same statement. tipusProcediment is bound twice: once as the column value and once as
        // the code for the subselect that copies the procedure's CLASSE. If no procedure matches,
        // that subselect is empty and CLASSE is stored as null.
        Long id = getJdbcTemplate().queryForObject("SELECT ID FROM FINAL TABLE (INSERT INTO AGUTBEXPEDIENT"
                + " (ID_UNITAT_GESTORA, NUMERO, ANY, TIPUS_PROCEDIMENT, CLASSE, ESTAT, ELECTRONIC, USUARI, DATA_ALTA)"
                + " VALUES (?, ?, ?, ?, (SELECT P.CLASSE FROM AGUTBPROCEDIMENT P WHERE P.CODI = ?), 'T', 'N', ?,"
                + " CURRENT_TIMESTAMP))", Long.class, idArxiuTreball, numProcediment, anyProcediment,
                tipusProcediment, tipusProcediment, usuari);
        // Needs the generated ID, so it can only run after the insert. Both the transfer id and
        // the barcode are set to the ID, so id 42 gets barcode "42". obtenirExpedientTra and
        // comprovaExpedientArxivat(String) find the row through these columns.
        getJdbcTemplate().update("UPDATE AGUTBEXPEDIENT SET ID_EXPEDIENT_TRA = ID, CODI_BARRES = CAST(ID AS VARCHAR)"
                + " WHERE ID = ?", id);
        return id;
    }

    /**
     * Amb <code>novaUI</code> es crea la UI (de l'any de l'expedient); si no, s'usa <code>idUI</code> i se li
     * desa l'indicador d'espai lliure.
     * 
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#arxivatIndividual
     */
    public long arxivatIndividual(int idArxiuTreball, int idUnitatGestora,
            long idUI, String idProcediment, String usuari, String tipusFormat,
            short numVolum, String observacions, boolean indEspaiLliure,
            boolean novaUI, String tipologiaDocumental,
            long idUnitatTopografica, String classeProcediment, int numUI,
            String formatUI, String tipusUnitatUsuari,
            String idioma) throws JusticiaBusinessException {
        // idProcediment is the expedient ID here. The check runs first so that a duplicate volume
        // number throws before any UI is created or flag is written.
        comprovaNumVolum(idProcediment, numVolum);
        if (novaUI) {
            // The new UI takes the expedient's own year, read from AGUTBEXPEDIENT. The id it
            // returns replaces the incoming idUI for the volume insert and for the return value.
            idUI = mantenimentUnitatsInstalacioBO.altaUI(idArxiuTreball, idUnitatGestora,
                    getJdbcTemplate().queryForObject("SELECT E.ANY FROM AGUTBEXPEDIENT E WHERE E.ID = ?",
                            Short.class, idProcediment), numUI, tipusFormat, indEspaiLliure ? "S" : "N",
                    classeProcediment, idUnitatTopografica, usuari, formatUI, tipusUnitatUsuari);
        } else {
            // A reused UI is not validated here; only its free-space flag is overwritten with 'S'
            // or 'N'.
            getJdbcTemplate().update("UPDATE AGUTBUI SET ESPAI_LLIURE = ? WHERE ID = ?", indEspaiLliure ? "S" : "N",
                    idUI);
        }
        altaVolum(idProcediment, numVolum, tipologiaDocumental, tipusFormat, observacions, idUI, usuari);
        // Runs after the volume insert, so the expedient reaches 'A' only once it has the new
        // volume.
        getJdbcTemplate().update(ARXIVA, idArxiuTreball, idProcediment);
        // Returns the UI actually used, which may be a new one. arxivatMassiu passes it to the
        // next expedient.
        return idUI;
    }

    /**
     * Arxiva cada expedient de la llista en la mateixa UI; retorna els seus identificadors (Long).
     * 
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#arxivatMassiu
     */
    public List arxivatMassiu(int idArxiuTreball, int idUnitatGestora,
            long idUI, String idsProcediment, String usuari, String tipusFormat,
            short numVolum, String observacions, boolean indEspaiLliure,
            boolean novaUI, String tipologiaDocumental,
            long idUnitatTopografica, String classeProcediment, int numUI,
            String formatUI, String tipusUnitatUsuari,
            String idioma) throws JusticiaBusinessException {
        // A first pass checks every id before anything is written. A number clash in any expedient
        // of the list therefore throws before the first one is archived. Ids are split on commas
        // and trimmed, so "10, 11" gives "10" and "11".
        for (String id : idsProcediment.split(",")) {
            comprovaNumVolum(id.trim(), numVolum);
        }
        List<Long> arxivats = new ArrayList<>();
        for (String id : idsProcediment.split(",")) {
            // Only the first iteration can create a UI, while the list is still empty. Later ones
            // reuse the idUI returned by the previous call. For example, with "10,11,12" and
            // novaUI true, expedient 10 creates UI 7, then 11 and 12 are put into UI 7 and only
            // its free-space flag is rewritten.
            idUI = arxivatIndividual(idArxiuTreball, idUnitatGestora, idUI, id.trim(), usuari, tipusFormat,
                    numVolum, observacions, indEspaiLliure, novaUI && arxivats.isEmpty(), tipologiaDocumental,
                    idUnitatTopografica, classeProcediment, numUI, formatUI, tipusUnitatUsuari, idioma);
            // The result keeps the order of the input string.
            arxivats.add(Long.valueOf(id.trim()));
        }
        return arxivats;
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirExpedientArxivable
     */
    public Map obtenirExpedientArxivable(int unidadGestora, int numero, int any,
            String tipusProcediment, String idioma) {
        // Only states 'T' and 'S' count as archivable. idioma is bound first because EXPEDIENT's
        // first placeholder belongs to the description join.
        return primer(getJdbcTemplate().queryForList(EXPEDIENT + "E.ID_UNITAT_GESTORA = ? AND E.NUMERO = ?"
                + " AND E.ANY = ? AND E.TIPUS_PROCEDIMENT = ? AND E.ESTAT IN ('T', 'S')", idioma, unidadGestora,
                numero, any, tipusProcediment));
    }

    /**
     * Identificador de la tipologia → descripció.
     * 
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirTipologiaDocumental
     */
    public Map obtenirTipologiaDocumental(int unidadGestora, int any,
            String idioma, String classeProcediment,
            String anyInicialArxivableUI, Integer idProcediment) {
        // LinkedHashMap keeps the ORDER BY T.ID order for the caller's list.
        Map<Object, Object> tipologies = new LinkedHashMap<>();
        // Selects the class's tipologies whose ANY_INICI is not after the given year. Because of
        // the LEFT JOIN, a tipologia without a description in this language still appears, with a
        // null value.
        for (Map<String, Object> t : getJdbcTemplate().queryForList("SELECT T.ID, D.DESCRIPCIO FROM AGUTBTIPOLOGIA T"
                + " LEFT JOIN AGUTBDESCRIPCIO D ON D.DOMINI = 'TIPOLOGIA' AND D.CODI = CAST(T.ID AS VARCHAR)"
                + " AND D.IDIOMA = ? WHERE T.CLASSE = ? AND T.ANY_INICI <= ? ORDER BY T.ID", idioma,
                classeProcediment, any)) {
            tipologies.put(t.get("ID"), t.get("DESCRIPCIO"));
        }
        return tipologies;
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#comprovaExpedientArxivable
     */
    public boolean comprovaExpedientArxivable(int unidadGestora, int numero,
            int any, String tipusProcediment, String idioma) {
        // True exactly when obtenirExpedientArxivable finds a row in state 'T' or 'S'.
        return obtenirExpedientArxivable(unidadGestora, numero, any, tipusProcediment, idioma) != null;
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#comprovaExpedientArxivat
     */
    public boolean comprovaExpedientArxivat(int unidadGestora, int numero,
            int any, String tipusProcediment) {
        // Only state 'A' counts. solicitaArxivar uses this to tell an already archived expedient
        // from a missing one.
        return getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM AGUTBEXPEDIENT E WHERE E.ID_UNITAT_GESTORA = ?"
                + " AND E.NUMERO = ? AND E.ANY = ? AND E.TIPUS_PROCEDIMENT = ? AND E.ESTAT = 'A'", Integer.class,
                unidadGestora, numero, any, tipusProcediment) > 0;
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirDadesExpedient
     */
    public Map obtenirDadesExpedient(Long idExpedient, String codiIdioma) {
        // Null when no expedient has this ID.
        return primer(getJdbcTemplate().queryForList(EXPEDIENT + "E.ID = ?", codiIdioma, idExpedient));
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirExpedientsNoExistents
     */
    public List<Agutbexpedient> obtenirExpedientsNoExistents(String idExptra) {
        // Collects each comma-separated transfer id that has no local expedient. For example, "5,
        // 9" with only 5 present gives one entry whose idExpedientTra is 9. A non-numeric id that
        // is not found makes Long.valueOf throw.
        List<Agutbexpedient> noExistents = new ArrayList<>();
        for (String id : idExptra.split(",")) {
            if (obtenirExpedientTra(id.trim()) == null) {
                Agutbexpedient expedient = new Agutbexpedient();
                expedient.setIdExpedientTra(Long.valueOf(id.trim()));
                noExistents.add(expedient);
            }
        }
        return noExistents;
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirSiExpedientsTranferenciaSortida
     */
    public List obtenirSiExpedientsTranferenciaSortida(int idArxiuTreball,
            List<Long> idsExpedient) {
        // Works on a copy, so the caller's list is left unchanged. retainAll keeps only the ids
        // that the query also returns, comparing them as Long values.
        List<Long> ids = new ArrayList<>(idsExpedient);
        // The appended text completes the fragment's trailing T.ID_ARXIU_ into T.ID_ARXIU_ORIGEN,
        // so this matches open transfers leaving this archive.
        ids.retainAll(getJdbcTemplate().queryForList(EN_TRANSFERENCIA + "ORIGEN = ?", Long.class, idArxiuTreball));
        return ids;
    }

    /**
     * Retorna un Map amb les claus "expedient" (la fila, ja en estat 'S'), "tipologies" (com
     * <code>obtenirTipologiaDocumental</code>), "numVolum" (el número del volum següent) i "ui" (la UI oberta
     * de l'arxiu, unitat gestora, any i classe de l'expedient, o null).
     * 
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#solicitaArxivar
     */
    public Map solicitaArxivar(int unidadArchivo, int unidadGestora, int numero,
            int any, String tipusProcediment,
            String idioma) throws JusticiaBusinessException {
        Map expedient = obtenirExpedientArxivable(unidadGestora, numero, any, tipusProcediment, idioma);
        if (expedient == null) {
            // Picks the message by checking whether an 'A' row exists for the same key: if so the
            // expedient is already archived, otherwise it does not exist.
            throw new JusticiaBusinessException(comprovaExpedientArxivat(unidadGestora, numero, any,
                    tipusProcediment) ? "agu.error.expedient.arxivat" : "agu.error.expedient.noExisteix");
        }
        // Writes 'S' to the database. The next line copies it into the returned row so the caller
        // sees the new state without querying again.
        getJdbcTemplate().update("UPDATE AGUTBEXPEDIENT SET ESTAT = 'S' WHERE ID = ?", expedient.get("ID"));
        expedient.put("ESTAT", "S");
        Map<String, Object> dades = new HashMap<>();
        dades.put("expedient", expedient);
        // Tipologies follow the expedient's class and the requested year.
        dades.put("tipologies", obtenirTipologiaDocumental(unidadGestora, any, idioma,
                (String) expedient.get("CLASSE"), null, null));
        // Computed now, so two requests for the same expedient before any volume is inserted get
        // the same number.
        dades.put("numVolum", getJdbcTemplate().queryForObject(NUM_VOLUM_SEGUENT, Integer.class,
                expedient.get("ID")));
        // Newest open UI first (highest NUMERO) with free space for this archive, unit, year and
        // class. Null when none matches.
        dades.put("ui", primer(getJdbcTemplate().queryForList("SELECT U.* FROM AGUTBUI U WHERE U.ESPAI_LLIURE = 'S'"
                + " AND U.ESTAT = 'A' AND U.ID_ARXIU = ? AND U.ID_UNITAT_GESTORA = ? AND U.ANY = ? AND U.CLASSE = ?"
                + " ORDER BY U.NUMERO DESC", unidadArchivo, unidadGestora, any, expedient.get("CLASSE"))));
        return dades;
    }

    /**
     * Retorna un Map amb les claus "expedients" (les files que passen a 'S', per número) i "tipologies"
     * (com <code>obtenirTipologiaDocumental</code>). <code>tipusSuport</code> 'E' tria els expedients
     * electrònics, qualsevol altre els de paper.
     * 
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#solicitaArxivarMassivament
     */
    public Map solicitaArxivarMassivament(String unidadGestora, int numeroIni,
            int numeroFi, int any, String classeProcediment, String checkbox[],
            String idioma, String tipusSuport) throws JusticiaBusinessException {
        List<Map<String, Object>> expedients = new ArrayList<>();
        for (Map<String, Object> e : getJdbcTemplate().queryForList("SELECT E.* FROM AGUTBEXPEDIENT E"
                + " WHERE E.ID_UNITAT_GESTORA = ? AND E.NUMERO BETWEEN ? AND ? AND E.ANY = ? AND E.CLASSE = ?"
                + " AND E.ESTAT IN ('T', 'S') AND E.ELECTRONIC = ? ORDER BY E.NUMERO", unidadGestora, numeroIni,
                numeroFi, any, classeProcediment, "E".equals(tipusSuport) ? "S" : "N")) {
            // A null or empty checkbox array selects every row in the range. Otherwise a row is
            // kept only if its ID, as a string, is among the checked values. For example, {"15"}
            // keeps only ID 15.
            if (checkbox == null || checkbox.length == 0
                    || Arrays.asList(checkbox).contains(String.valueOf(e.get("ID")))) {
                // Each selected row goes to 'S' one by one, inside the loop over the query result.
                getJdbcTemplate().update("UPDATE AGUTBEXPEDIENT SET ESTAT = 'S' WHERE ID = ?", e.get("ID"));
                e.put("ESTAT", "S");
                expedients.add(e);
            }
        }
        Map<String, Object> dades = new HashMap<>();
        dades.put("expedients", expedients);
        // Tipologies depend only on class and year here.
        dades.put("tipologies", obtenirTipologiaDocumental(0, any, idioma, classeProcediment, null, null));
        return dades;
    }

    /**
     * <code>indOpcioUI</code> "N" crea una UI nova (any <code>anyUI</code>); qualsevol altre valor usa
     * <code>idUI</code>, a la qual es desa l'indicador d'espai lliure. El volum pren la tipologia dels
     * volums que l'expedient ja té.
     * 
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#altaVolumExpedient
     */
    public void altaVolumExpedient(String numVolum, String tipusFormat,
            String tipusArxiu, String classeProcUI, String anyUI,
            String idVolum, String indOpcioUI, String idExpedient,
            String idArxiuTreball, long idUI, String observacions, String numUI,
            String topografica, String format, boolean espaiLliure,
            String usuari, String tipusUnitat,
            String idUnitatGestora) throws JusticiaBusinessException {
        // Only the exact string "N" creates a UI. The numeric parameters arrive as strings and are
        // parsed, so a non-numeric value throws NumberFormatException before any write.
        if ("N".equals(indOpcioUI)) {
            idUI = mantenimentUnitatsInstalacioBO.altaUI(Integer.parseInt(idArxiuTreball),
                    Integer.parseInt(idUnitatGestora), Short.parseShort(anyUI), Integer.parseInt(numUI), tipusFormat,
                    espaiLliure ? "S" : "N", classeProcUI, Long.parseLong(topografica), usuari, format, tipusUnitat);
        } else {
            // The existing UI with idUI only gets its free-space flag updated.
            getJdbcTemplate().update("UPDATE AGUTBUI SET ESPAI_LLIURE = ? WHERE ID = ?", espaiLliure ? "S" : "N",
                    idUI);
        }
        // The new volume copies the lowest tipologia among the expedient's existing volumes, or
        // null when it has none. This method does not check the volume number itself;
        // comprovaAltaVolumExpedient takes the same arguments and does.
        altaVolum(idExpedient, numVolum, getJdbcTemplate().queryForObject("SELECT MIN(V.TIPOLOGIA) FROM AGUTBVOLUM V"
                + " WHERE V.ID_EXPEDIENT = ?", Integer.class, idExpedient), tipusFormat, observacions, idUI, usuari);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#comprovaAltaVolumExpedient
     */
    public void comprovaAltaVolumExpedient(String numVolum, String tipusFormat,
            String tipusArxiu, String classeProcUI, String anyUI,
            String idVolum, String indOpcioUI, String idExpedient,
            String idArxiuTreball, long idUI, String observacions, String numUI,
            String topografica, String format, boolean espaiLliure,
            String usuari, String tipusUnitat,
            String idUnitatGestora) throws JusticiaBusinessException {
        // A missing expedient gives null from primer and fails the same test as a non-archived
        // one. Both cases throw noArxivat.
        if (!"A".equals(primer(getJdbcTemplate().queryForList("SELECT E.ESTAT FROM AGUTBEXPEDIENT E WHERE E.ID = ?",
                String.class, idExpedient)))) {
            throw new JusticiaBusinessException("agu.error.expedient.noArxivat");
        }
        // Runs only after the state test has passed, so an expedient that is not archived is
        // reported as such even when the number is also taken.
        comprovaNumVolum(idExpedient, numVolum);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#comprovaExpedientsSolicitudDocumentalEntrega
     */
    public List comprovaExpedientsSolicitudDocumentalEntrega(List idsExpedient) {
        // Keeps, from a copy of the given ids, those with at least one volume in state 3. The
        // caller's list is not modified.
        List prestats = new ArrayList(idsExpedient);
        prestats.retainAll(getJdbcTemplate().queryForList("SELECT V.ID_EXPEDIENT FROM AGUTBVOLUM V WHERE V.ESTAT = 3",
                Long.class));
        return prestats;
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirDadesGeneralsExpedient
     */
    public Map obtenirDadesGeneralsExpedient(Long idExpedient,
            String codiIdioma, String usuari) throws JusticiaBusinessException {
        // Reuses the volume query; the archive and type arguments are just placeholders here.
        // Unlike obtenirDadesVolumExpedient, a missing expedient becomes an exception instead of
        // null.
        Map expedient = obtenirDadesVolumExpedient(idExpedient, 0, null, codiIdioma);
        if (expedient == null) {
            throw new JusticiaBusinessException("agu.error.expedient.noExisteix");
        }
        return expedient;
    }

    /**
     * La fila de l'expedient amb la clau "VOLUMS": els seus volums amb la UI (NUMERO_UI, FORMAT, ID_ARXIU_UI),
     * la SIGNATURA topogràfica i DESCRIPCIO_ESTAT; null si l'expedient no existeix.
     * 
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirDadesVolumExpedient
     */
    public Map obtenirDadesVolumExpedient(long idExpedient,
            int idArxiuTreballUsuari, String tipusArxiu, String codiIdioma) {
        Map expedient = obtenirDadesExpedient(idExpedient, codiIdioma);
        if (expedient != null) {
            // The LEFT JOINs keep volumes that have no UI, no topographic unit or no description,
            // with nulls in those columns. Volumes are sorted by number.
            expedient.put("VOLUMS", getJdbcTemplate().queryForList("SELECT V.*, D.DESCRIPCIO AS DESCRIPCIO_ESTAT,"
                    + " U.NUMERO AS NUMERO_UI, U.FORMAT, U.ID_ARXIU AS ID_ARXIU_UI,"
                    + " T.SIGNATURA FROM AGUTBVOLUM V LEFT JOIN AGUTBUI U ON U.ID = V.ID_UI"
                    + " LEFT JOIN AGUVWSIGNATURA T ON T.ID = U.ID_UNITAT_TOPOGRAFICA"
                    + " LEFT JOIN AGUTBDESCRIPCIO D ON D.DOMINI = 'ESTAT_VOL' AND D.CODI = CAST(V.ESTAT AS VARCHAR)"
                    + " AND D.IDIOMA = ? WHERE V.ID_EXPEDIENT = ? ORDER BY V.NUM_VOLUM", codiIdioma, idExpedient));
        }
        return expedient;
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirSiExpedientsTranferenciaEntrada
     */
    public List obtenirSiExpedientsTranferenciaEntrada(int idArxiuTreball,
            List<Long> idsExpedient) {
        List<Long> ids = new ArrayList<>(idsExpedient);
        // The fragment becomes T.ID_ARXIU_DESTI, so this matches open transfers arriving at this
        // archive.
        ids.retainAll(getJdbcTemplate().queryForList(EN_TRANSFERENCIA + "DESTI = ?", Long.class, idArxiuTreball));
        return ids;
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#comprovaFiltresArxivatMassiu
     */
    public void comprovaFiltresArxivatMassiu(String unidadGestora,
            int numeroIni, int numeroFi, int any,
            String classeProcediment) throws JusticiaBusinessException {
        // Rejects a reversed range before any query runs.
        if (numeroIni > numeroFi) {
            throw new JusticiaBusinessException("agu.error.expedient.rangInvertit");
        }
        // The range size is inclusive. For example, 100 to 149 is 50 expedients, which throws if
        // MAX_ARXIVAT_MASSIU holds 40. The property is stored as text and parsed.
        if (numeroFi - numeroIni + 1 > Integer.parseInt(getJdbcTemplate().queryForObject("SELECT VALOR"
                + " FROM AGUTBPROPIETAT WHERE CODI = 'MAX_ARXIVAT_MASSIU' AND CAS = '*'", String.class))) {
            throw new JusticiaBusinessException("agu.error.expedient.rangMassaLlarg");
        }
        // Uses the same unit, range, year, class and state filter as solicitaArxivarMassivament,
        // but counts paper and electronic expedients alike.
        if (getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM AGUTBEXPEDIENT E WHERE E.ID_UNITAT_GESTORA = ?"
                + " AND E.NUMERO BETWEEN ? AND ? AND E.ANY = ? AND E.CLASSE = ? AND E.ESTAT IN ('T', 'S')",
                Integer.class, unidadGestora, numeroIni, numeroFi, any, classeProcediment) == 0) {
            throw new JusticiaBusinessException("agu.error.expedient.noArxivables");
        }
    }

    /**
     * La sol·licitud oberta de l'expedient amb DESCRIPCIO_ESTAT, o null.
     * 
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirDadesSolicitudDocumentalEnCurs
     */
    public Map obtenirDadesSolicitudDocumentalEnCurs(Long idExpedient,
            String codiIdioma) {
        // When several solicitations fall outside the excluded states, the one with the highest ID
        // is returned.
        return primer(getJdbcTemplate().queryForList("SELECT S.*, D.DESCRIPCIO AS DESCRIPCIO_ESTAT"
                + " FROM AGUTBSOLLICITUD S LEFT JOIN AGUTBDESCRIPCIO D ON D.DOMINI = 'ESTAT_SOL'"
                + " AND D.CODI = CAST(S.ESTAT AS VARCHAR) AND D.IDIOMA = ? WHERE S.ID_EXPEDIENT = ?"
                + " AND S.ESTAT NOT IN (103, 105, 107) ORDER BY S.ID DESC", codiIdioma, idExpedient));
    }

    /**
     * La fila de l'expedient amb ARXIVAT 'S'/'N', o null.
     * 
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#comprovaExpedientArxivat
     */
    public Map<String, Object> comprovaExpedientArxivat(String idCodiBarres) {
        // ARXIVAT is 'S' only for state 'A'; any other state gives 'N'.
        return primer(getJdbcTemplate().queryForList("SELECT E.*, CASE E.ESTAT WHEN 'A' THEN 'S' ELSE 'N' END"
                + " AS ARXIVAT FROM AGUTBEXPEDIENT E WHERE E.CODI_BARRES = ?", idCodiBarres));
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirIdExpedientArxiu
     */
    public Long obtenirIdExpedientArxiu(String num, String any,
            String idUnitatGestora,
            String codiProcediment) throws JusticiaBusinessException {
        // Takes the first match. An expedient not found becomes the noExisteix business exception
        // instead of null.
        Long id = primer(getJdbcTemplate().queryForList("SELECT E.ID FROM AGUTBEXPEDIENT E WHERE E.NUMERO = ?"
                + " AND E.ANY = ? AND E.ID_UNITAT_GESTORA = ? AND E.TIPUS_PROCEDIMENT = ?", Long.class, num, any,
                idUnitatGestora, codiProcediment));
        if (id == null) {
            throw new JusticiaBusinessException("agu.error.expedient.noExisteix");
        }
        return id;
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirNumVolumDeFormat
     */
    public BigDecimal obtenirNumVolumDeFormat(String format, String idioma) {
        // Null when no format has this code.
        return primer(getJdbcTemplate().queryForList("SELECT F.NUM_VOLUMS FROM AGUTBFORMAT F WHERE F.CODI = ?",
                BigDecimal.class, format));
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirDescripcioClasseGenerica
     */
    public String obtenirDescripcioClasseGenerica(String idClasseGenerica,
            String idioma) {
        // Null when the class has no description in this language.
        return primer(getJdbcTemplate().queryForList("SELECT D.DESCRIPCIO FROM AGUTBDESCRIPCIO D"
                + " WHERE D.DOMINI = 'CLASSE' AND D.CODI = ? AND D.IDIOMA = ?", String.class, idClasseGenerica,
                idioma));
    }

    /**
     * Els expedients electrònics d'una unitat sense arxiu adscrit (tipus 'G') es queden igual.
     * 
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#arxivatExpedientsElectronics
     */
    public void arxivatExpedientsElectronics() {
        // The join keeps only expedients whose management unit has an adscription of type 'G'. Its
        // ID_ARXIU is the archive they are filed in.
        for (Map<String, Object> e : getJdbcTemplate().queryForList("SELECT E.ID, E.ID_EXPEDIENT_TRA, A.ID_ARXIU"
                + " FROM AGUTBEXPEDIENT E JOIN AGUTBADSCRIPCIO A ON A.ID_UNITAT = E.ID_UNITAT_GESTORA"
                + " AND A.TIPUS_ARXIU = 'G' WHERE E.ELECTRONIC = 'S' AND E.ESTAT = 'S'")) {
            // The transfer id, as a string, is what is sent to the document manager. Expedients
            // whose list is empty stay in 'S' and are looked at again on the next run.
            if (!gestorDocumental.llista(String.valueOf(e.get("ID_EXPEDIENT_TRA"))).isEmpty()) {
                // The volume gets the next free number, format "E", and no tipologia, UI or user.
                altaVolum(e.get("ID"), getJdbcTemplate().queryForObject(NUM_VOLUM_SEGUENT, Integer.class,
                        e.get("ID")), null, "E", null, null, null);
                // Archives into the archive of the adscription row, after the volume has been
                // inserted.
                getJdbcTemplate().update(ARXIVA, e.get("ID_ARXIU"), e.get("ID"));
            }
        }
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirFormatDefecteUI
     */
    public String obtenirFormatDefecteUI(String idTipusFormat, String idioma) {
        // Only formats flagged DEFECTE 'S' count. With several, the first row returned wins.
        return primer(getJdbcTemplate().queryForList("SELECT F.CODI FROM AGUTBFORMAT F WHERE F.TIPUS_FORMAT = ?"
                + " AND F.DEFECTE = 'S'", String.class, idTipusFormat));
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirIdExpedientTra
     */
    public Long obtenirIdExpedientTra(long idExpArxiu) {
        // Null when no expedient has this ID.
        return primer(getJdbcTemplate().queryForList("SELECT E.ID_EXPEDIENT_TRA FROM AGUTBEXPEDIENT E WHERE E.ID = ?",
                Long.class, idExpArxiu));
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirExpedientTra
     */
    public Map<String, Object> obtenirExpedientTra(String idExpTra) {
        // Used by obtenirExpedientsNoExistents to decide which transfer ids are missing.
        return primer(getJdbcTemplate().queryForList("SELECT E.* FROM AGUTBEXPEDIENT E WHERE E.ID_EXPEDIENT_TRA = ?",
                idExpTra));
    }
}
