/*
 * Manages transfers of UIs between archives as a sequence of states held in
 * AGUTBTRANSFERENCIA.ESTAT. A transfer is inserted at 301, and sending a type-1 sheet for
 * signature sets 302. tractarPeticioSse then sets 303 when that sheet is signed or returns it to
 * 301 when it is refused, and sets 307 when a type-2 sheet is signed. Only the destination archive
 * moves 303 to 304 or moves 303 and 304 to 305. Adding UIs gives their state-1 volumes a chosen
 * state, while removing a UI or cancelling puts state-2 volumes back to 1. Signature requests and
 * their contents live in AGUTBPETICIOSIGNATURA, from which documents are read back, and the PDF
 * sheets share the header built by capcalera.
 */
package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.sse.ServeiSignatura;
import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.ResourceBundle;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.TransferenciesBO;

/**
 * Implementació de la BO Transferencies.
 */
public class TransferenciesBOImpl extends JdbcDaoSupport implements TransferenciesBO {

    /**
     * Servei de signatura electrònica (SSE)
     */
    private ServeiSignatura serveiSignatura;

    /**
     * Must be set before solicitaEnviamentSignaturaDocumentTransferencia, which calls it.
     */
    public void setServeiSignatura(ServeiSignatura serveiSignatura) {
        this.serveiSignatura = serveiSignatura;
    }

    /**
     * Només l'arxiu de destí accepta, i només una transferència enviada (303);
     * si no, JusticiaSystemException.
     * 
     * @see es.tsystems.agu.model.bo.TransferenciesBO#altaAcceptacioTransferenciaEntrada
     */
    public void altaAcceptacioTransferenciaEntrada(long idTransferencia,
            int idArxiuTreball, String usuario) {
        // One conditional UPDATE both checks and changes the state, so no separate read can go
        // stale in between; an unknown id also updates 0 rows and fails the same way.
        if (getJdbcTemplate().update("UPDATE AGUTBTRANSFERENCIA SET ESTAT = 304 "
                + "WHERE ID = ? AND ESTAT = 303 AND ID_ARXIU_DESTI = ?",
                idTransferencia, idArxiuTreball) == 0) {
            throw new JusticiaSystemException("agu.error.transferencia.noAcceptable");
        }
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#altaAcceptacioTransferenciaEntrada
     */
    public void altaAcceptacioTransferenciaEntrada(long idTransferencia,
            String tipusArxiu, int idArxiuTreball, String usuario) {
        // Delegates to the three-argument form, which does all the checking.
        altaAcceptacioTransferenciaEntrada(idTransferencia, idArxiuTreball, usuario);
    }

    /**
     * Només l'arxiu de destí, i només una transferència enviada o acceptada
     * (303, 304); si no, JusticiaSystemException.
     * 
     * @see es.tsystems.agu.model.bo.TransferenciesBO#altaCancelacioTransferenciaEntrada
     */
    public void altaCancelacioTransferenciaEntrada(long idTransferencia,
            int idUnitatTreball, String usuario) {
        // Same single conditional UPDATE as acceptance; an unknown id also updates 0 rows and
        // throws.
        if (getJdbcTemplate().update("UPDATE AGUTBTRANSFERENCIA SET ESTAT = 305 "
                + "WHERE ID = ? AND ESTAT IN (303, 304) AND ID_ARXIU_DESTI = ?",
                idTransferencia, idUnitatTreball) == 0) {
            throw new JusticiaSystemException("agu.error.transferencia.noCancelable");
        }
        // Runs only after the state change succeeded, so a refused cancellation leaves volumes
        // untouched. Among the transfer's UIs, only volumes in state 2 go back to 1, and volumes
        // in other states keep theirs.
        getJdbcTemplate().update("UPDATE AGUTBVOLUM SET ESTAT = 1 WHERE ESTAT = 2 AND ID_UI IN "
                + "(SELECT ID_UI FROM AGUTBUITRANSFERENCIA WHERE ID_TRANSFERENCIA = ?)",
                idTransferencia);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#altaTransferenciaEntrada
     */
    public long altaTransferenciaEntrada(String tipusTransferencia,
            short anyTransferencia, String tipologiaDocumental, int arxiuOrigen,
            Date dataPlanificada, String observaciones, int arxiuDesti,
            String codiUsuariAgu) throws JusticiaBusinessException {
        // An arxiuDesti of 0 is rejected with the senseDesti key before anything is written.
        if (arxiuDesti == 0) {
            throw new JusticiaBusinessException("agu.error.transferencia.senseDesti");
        }
        // A transfer from an archive to itself is refused.
        if (arxiuDesti == arxiuOrigen) {
            throw new JusticiaBusinessException("agu.error.transferencia.origenIgualDesti");
        }
        // The insert and the read of its generated ID happen in one statement, which returns the
        // new transfer's id in state 301.
        return getJdbcTemplate().queryForObject("SELECT ID FROM FINAL TABLE (INSERT INTO "
                + "AGUTBTRANSFERENCIA (TIPUS, ANY, TIPOLOGIA, ID_ARXIU_ORIGEN, ID_ARXIU_DESTI, "
                + "DATA_PLANIFICADA, OBSERVACIONS, ESTAT, USUARI, DATA_ALTA) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?, 301, ?, CURRENT_TIMESTAMP))", Long.class,
                tipusTransferencia, anyTransferencia, tipologiaDocumental, arxiuOrigen,
                arxiuDesti, dataPlanificada, observaciones, codiUsuariAgu);
    }

    /**
     * Només els volums arxivats (1) prenen l'estat unitatEstat; en treure la
     * UI o cancel·lar, només els volums en transferència (2) tornen a 1.
     * 
     * @see es.tsystems.agu.model.bo.TransferenciesBO#altaUIsTransferencia
     */
    public void altaUIsTransferencia(long idTransferencia, String[] idsUI,
            String nomUsuariAgu,
            int unitatEstat) throws JusticiaBusinessException {
        // Every UI is checked before any is inserted. A UI linked to any transfer, this one
        // included, that is not in state 305 or 307 rejects the whole array with no rows written.
        for (String idUI : idsUI) {
            if (getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM AGUTBUITRANSFERENCIA U "
                    + "JOIN AGUTBTRANSFERENCIA T ON T.ID = U.ID_TRANSFERENCIA "
                    + "WHERE U.ID_UI = ? AND T.ESTAT NOT IN (305, 307)", Integer.class, idUI) > 0) {
                throw new JusticiaBusinessException("agu.error.transferencia.uiEnTransferencia");
            }
        }
        for (String idUI : idsUI) {
            // Each UI is linked with REVISADA 'N'.
            getJdbcTemplate().update("INSERT INTO AGUTBUITRANSFERENCIA (ID_TRANSFERENCIA, ID_UI, "
                    + "REVISADA) VALUES (?, ?, 'N')", idTransferencia, idUI);
            // Only the UI's volumes in state 1 change. With unitatEstat 2, they become the volumes
            // that removal and cancellation later return to 1.
            getJdbcTemplate().update("UPDATE AGUTBVOLUM SET ESTAT = ? WHERE ID_UI = ? AND ESTAT = 1",
                    unitatEstat, idUI);
        }
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#eliminaUITransferencia
     */
    public void eliminaUITransferencia(long idTransferencia, long idUI) {
        // Volumes are reset only when a link was actually deleted, so removing a UI that is not in
        // this transfer changes nothing.
        if (getJdbcTemplate().update("DELETE FROM AGUTBUITRANSFERENCIA WHERE ID_TRANSFERENCIA = ? "
                + "AND ID_UI = ?", idTransferencia, idUI) > 0) {
            getJdbcTemplate().update("UPDATE AGUTBVOLUM SET ESTAT = 1 WHERE ID_UI = ? AND ESTAT = 2",
                    idUI);
        }
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#modificaSolicitudsDocumentalExpedientsTransferits
     */
    public void modificaSolicitudsDocumentalExpedientsTransferits(long idTransferencia,
            int nouArxiuResponsable, String subconsulta, String usuario) {
        // Bind values in placeholder order: new archive, transfer id, then any state codes.
        List<Object> valors = new ArrayList<Object>(Arrays.<Object>asList(nouArxiuResponsable,
                idTransferencia));
        // Without subconsulta, requests in any state except 103, 105 and 107 are moved.
        String estats = "NOT IN (103, 105, 107)";
        // A comma list of state codes replaces that filter with one placeholder per code. For
        // example, "102, 104" gives ESTAT IN (?, ?) bound to "102" and "104"; the codes are
        // trimmed and bound, never pasted into the SQL.
        if (subconsulta != null && !subconsulta.trim().isEmpty()) {
            String[] codis = subconsulta.split(",");
            estats = "IN (" + String.join(", ", Collections.nCopies(codis.length, "?")) + ")";
            for (String codi : codis) {
                valors.add(codi.trim());
            }
        }
        // Requests are matched through the expedients of the volumes lying in any UI linked to the
        // transfer.
        getJdbcTemplate().update("UPDATE AGUTBSOLLICITUD SET ID_ARXIU_RESPONSABLE = ? "
                + "WHERE ID_EXPEDIENT IN (SELECT V.ID_EXPEDIENT FROM AGUTBVOLUM V "
                + "JOIN AGUTBUITRANSFERENCIA U ON U.ID_UI = V.ID_UI WHERE U.ID_TRANSFERENCIA = ?) "
                + "AND ESTAT " + estats, valors.toArray());
    }

    /**
     * La data planificada és un text dd/MM/yyyy; null o buit la treu.
     * 
     * @see es.tsystems.agu.model.bo.TransferenciesBO#modificaTransferencia
     */
    public void modificaTransferencia(Long idTransferencia,
            String dataPlanificada, String observacions) {
        // Both columns are overwritten on every call, so a null observacions clears the stored
        // text.
        getJdbcTemplate().update("UPDATE AGUTBTRANSFERENCIA SET DATA_PLANIFICADA = "
                + "PARSEDATETIME(NULLIF(?, ''), 'dd/MM/yyyy'), OBSERVACIONS = ? WHERE ID = ?",
                dataPlanificada, observacions, idTransferencia);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#modificaTransferenciaEntrada
     */
    public void modificaTransferenciaEntrada(long idTransferencia,
            String observacionsTransferencia, String observacionsRevisio) {
        // Both observation columns are always overwritten, null included.
        getJdbcTemplate().update("UPDATE AGUTBTRANSFERENCIA SET OBSERVACIONS = ?, "
                + "OBSERVACIONS_REVISIO = ? WHERE ID = ?", observacionsTransferencia,
                observacionsRevisio, idTransferencia);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirDadesFullTransferencia
     */
    public byte[] obtenirDadesFullTransferencia(long idTransferencia,
            String codiIdioma) throws JusticiaBusinessException {
        // The rows list every UI of the transfer, one per volume, or a single row with empty
        // expedient columns for a UI without volumes. capcalera throws if the transfer does not
        // exist, and the title is a literal text with no bundle.
        return GeneradorPDF.genera("Full de transferència", capcalera(idTransferencia, codiIdioma),
                new String[] { "UI", "FORMAT", "EXPEDIENT", "ANY", "PROCEDIMENT", "VOLUM" },
                getJdbcTemplate().queryForList("SELECT U.NUMERO UI, U.FORMAT, E.NUMERO EXPEDIENT, "
                        + "E.ANY, E.TIPUS_PROCEDIMENT PROCEDIMENT, V.NUM_VOLUM VOLUM "
                        + "FROM AGUTBUITRANSFERENCIA UT JOIN AGUTBUI U ON U.ID = UT.ID_UI "
                        + "LEFT JOIN AGUTBVOLUM V ON V.ID_UI = U.ID "
                        + "LEFT JOIN AGUTBEXPEDIENT E ON E.ID = V.ID_EXPEDIENT "
                        + "WHERE UT.ID_TRANSFERENCIA = ? "
                        + "ORDER BY U.NUMERO, E.ANY, E.NUMERO, V.NUM_VOLUM", idTransferencia),
                null);
    }

    /**
     * La fila amb DESC_ESTAT, DESC_ARXIU_ORIGEN i DESC_ARXIU_DESTI, i a UIS les
     * UI (AGUTBUI amb la fila d'AGUTBUITRANSFERENCIA); null si no existeix.
     * 
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirDadesTransferencia
     */
    public Map obtenirDadesTransferencia(Long idTransfer, String codiIdioma) {
        // Each description is a LEFT JOIN on the code cast to text in the requested language, so a
        // missing description leaves its column null without losing the row.
        List<Map<String, Object>> files = getJdbcTemplate().queryForList("SELECT T.*, "
                + "E.DESCRIPCIO DESC_ESTAT, O.DESCRIPCIO DESC_ARXIU_ORIGEN, "
                + "D.DESCRIPCIO DESC_ARXIU_DESTI FROM AGUTBTRANSFERENCIA T "
                + "LEFT JOIN AGUTBDESCRIPCIO E ON E.DOMINI = 'ESTAT_TRA' "
                + "AND E.CODI = CAST(T.ESTAT AS VARCHAR) AND E.IDIOMA = ? "
                + "LEFT JOIN AGUTBDESCRIPCIO O ON O.DOMINI = 'UNITAT' "
                + "AND O.CODI = CAST(T.ID_ARXIU_ORIGEN AS VARCHAR) AND O.IDIOMA = ? "
                + "LEFT JOIN AGUTBDESCRIPCIO D ON D.DOMINI = 'UNITAT' "
                + "AND D.CODI = CAST(T.ID_ARXIU_DESTI AS VARCHAR) AND D.IDIOMA = ? "
                + "WHERE T.ID = ?", codiIdioma, codiIdioma, codiIdioma, idTransfer);
        if (files.isEmpty()) {
            return null;
        }
        // The UI rows are stored in the returned map under UIS, as an empty list when the transfer
        // has none.
        files.get(0).put("UIS", getJdbcTemplate().queryForList("SELECT U.*, UT.* "
                + "FROM AGUTBUITRANSFERENCIA UT JOIN AGUTBUI U ON U.ID = UT.ID_UI "
                + "WHERE UT.ID_TRANSFERENCIA = ? ORDER BY U.NUMERO", idTransfer));
        return files.get(0);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirDocumentTransferencia
     */
    public byte[] obtenirDocumentTransferencia(long idTransferencia,
            int idUnitatFuncional, String usuari,
            String flagTransfRev) throws JusticiaBusinessException {
        // The unit must be the transfer's origin or destination archive; otherwise nothing is
        // read.
        if (getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM AGUTBTRANSFERENCIA "
                + "WHERE ID = ? AND ? IN (ID_ARXIU_ORIGEN, ID_ARXIU_DESTI)", Integer.class,
                idTransferencia, idUnitatFuncional) == 0) {
            throw new JusticiaBusinessException("agu.error.transferencia.unitatNoAutoritzada");
        }
        return obtenirDocumentTransferencia(idTransferencia, usuari, flagTransfRev);
    }

    /**
     * 'R' dona el full de revisió (tipus 2); qualsevol altre valor, el de
     * transferència (tipus 1).
     * 
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirDocumentTransferencia
     */
    public byte[] obtenirDocumentTransferencia(long idTransferencia,
            String usuari,
            String flagTransfRev) throws JusticiaBusinessException {
        // The newest signature request of the chosen sheet type comes first, so its content is
        // returned whatever its signature state.
        List<byte[]> documents = getJdbcTemplate().queryForList("SELECT CONTINGUT "
                + "FROM AGUTBPETICIOSIGNATURA WHERE ID_TRANSFERENCIA = ? AND TIPUS_FULL = ? "
                + "ORDER BY DATA_ESTAT DESC", byte[].class, idTransferencia,
                "R".equals(flagTransfRev) ? 2 : 1);
        // No signature request of that type means no document, reported as a business error.
        if (documents.isEmpty()) {
            throw new JusticiaBusinessException("agu.error.transferencia.senseDocument");
        }
        return documents.get(0);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirFullTransferencia
     */
    public byte[] obtenirFullTransferencia(long idTransferencia,
            String codiIdioma, String usuari) throws JusticiaBusinessException {
        // Always the type-1 sheet, since any flag other than "R" selects it.
        return obtenirDocumentTransferencia(idTransferencia, usuari, "T");
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#solicitaEnviamentSignaturaDocumentTransferencia
     */
    public void solicitaEnviamentSignaturaDocumentTransferencia(String idTransferencia,
            int indTipusFull, String idioma, String tipusUnitatTreball,
            String codiUnitatTreball, String codiUsuari, String nomUsuari,
            int responsableSignatura,
            byte[] dades) throws JusticiaBusinessException {
        // The content goes to the signature service first, and the id it returns becomes
        // ID_PETICIO; if that call throws, nothing is inserted. The row starts as PENDENT, which
        // comprovaEnviamentSignatura checks and tractarPeticioSse later replaces.
        getJdbcTemplate().update("INSERT INTO AGUTBPETICIOSIGNATURA (ID_PETICIO, ID_TRANSFERENCIA, "
                + "TIPUS_FULL, CONTINGUT, RESPONSABLE, ESTAT, DATA_ESTAT, USUARI) "
                + "VALUES (?, ?, ?, ?, ?, 'PENDENT', CURRENT_TIMESTAMP, ?)",
                serveiSignatura.enviaPeticio(dades), idTransferencia, indTipusFull, dades,
                responsableSignatura, codiUsuari);
        // Only a type-1 sheet moves the transfer to 302; any other type leaves the transfer state
        // as it is.
        if (indTipusFull == 1) {
            getJdbcTemplate().update("UPDATE AGUTBTRANSFERENCIA SET ESTAT = 302 WHERE ID = ?",
                    idTransferencia);
        }
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#comprovaEnviamentSignatura
     */
    public void comprovaEnviamentSignatura(String idTransferencia,
            String idioma) throws JusticiaBusinessException {
        // Checks only, with no writes: a transfer without UIs fails first, then one that already
        // has a request in state PENDENT.
        if (getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM AGUTBUITRANSFERENCIA "
                + "WHERE ID_TRANSFERENCIA = ?", Integer.class, idTransferencia) == 0) {
            throw new JusticiaBusinessException("agu.error.transferencia.senseUIs");
        }
        if (getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM AGUTBPETICIOSIGNATURA "
                + "WHERE ID_TRANSFERENCIA = ? AND ESTAT = 'PENDENT'", Integer.class,
                idTransferencia) > 0) {
            throw new JusticiaBusinessException("agu.error.transferencia.peticioPendent");
        }
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#comprobarCargoUsuario
     */
    public void comprobarCargoUsuario(int indTipusFull, String idioma,
            String codiUnitatTreball, String codiUsuari,
            int codiCarrec) throws JusticiaBusinessException {
        // Passes only when a row matches the user, the unit and exactly codiCarrec.
        if (getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM AGUTBCARREC WHERE CODI_USUARI = ? "
                + "AND ID_UNITAT = ? AND CODI_CARREC = ?", Integer.class, codiUsuari,
                codiUnitatTreball, codiCarrec) == 0) {
            throw new JusticiaBusinessException("agu.error.transferencia.carrec");
        }
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirUnitatsTopografiques
     */
    public Map<Long,
            String> obtenirUnitatsTopografiques(int codiUnitatGestora)
            throws JusticiaBusinessException {
        // Only rows of TIPUS 4 with VIGENCIA 'S' for the unit, sorted by signature; mapa keeps
        // that order.
        return mapa("SELECT P.ID CLAU, S.SIGNATURA VALOR FROM AGUTBUNITATTOPOGRAFICA P "
                + "JOIN AGUVWSIGNATURA S ON S.ID = P.ID WHERE P.TIPUS = 4 AND P.VIGENCIA = 'S' "
                + "AND P.ID_UNITAT_FUNCIONAL = ? ORDER BY S.SIGNATURA",
                codiUnitatGestora);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirEstatsVolum
     */
    public Map<Long, String> obtenirEstatsVolum(String idioma,
            long idExcluida) throws JusticiaBusinessException {
        // Every volume-state description in the language except the code idExcluida, which is
        // compared as text; mapa turns each code back into a Long.
        return mapa("SELECT CODI CLAU, DESCRIPCIO VALOR FROM AGUTBDESCRIPCIO "
                + "WHERE DOMINI = 'ESTAT_VOL' AND IDIOMA = ? AND CODI <> ? ORDER BY CODI",
                idioma, String.valueOf(idExcluida));
    }

    /**
     * Claus del bundle: agu.fullRevisio.titol i les columnes NUMERO,
     * NUMERO_NOU, SIGNATURA (prestatge assignat), REVISADA i OBSERVACIONS.
     * 
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirFullRevisio
     */
    public byte[] obtenirFullRevisio(long idTransferencia, String codiIdioma,
            String usuari, Locale locale,
            ResourceBundle bundle) throws JusticiaBusinessException {
        // The LEFT JOIN keeps UIs with no shelf assigned, leaving SIGNATURA null; capcalera throws
        // if the transfer does not exist.
        return GeneradorPDF.genera("agu.fullRevisio.titol", capcalera(idTransferencia, codiIdioma),
                new String[] { "NUMERO", "NUMERO_NOU", "SIGNATURA", "REVISADA", "OBSERVACIONS" },
                getJdbcTemplate().queryForList("SELECT U.NUMERO, UT.NUMERO_NOU, S.SIGNATURA, "
                        + "UT.REVISADA, UT.OBSERVACIONS FROM AGUTBUITRANSFERENCIA UT "
                        + "JOIN AGUTBUI U ON U.ID = UT.ID_UI LEFT JOIN AGUVWSIGNATURA S "
                        + "ON S.ID = UT.ID_PRESTATGE WHERE UT.ID_TRANSFERENCIA = ? "
                        + "ORDER BY U.NUMERO", idTransferencia), bundle);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#tractarPeticioSse
     */
    public void tractarPeticioSse(String idPeticioSSE, Date dataEstatSSE,
            String idEstatSSE) throws JusticiaBusinessException {
        // The request is looked up first, so an unknown id fails before any update.
        List<Map<String, Object>> peticions = getJdbcTemplate().queryForList("SELECT "
                + "ID_TRANSFERENCIA, TIPUS_FULL FROM AGUTBPETICIOSIGNATURA WHERE ID_PETICIO = ?",
                idPeticioSSE);
        if (peticions.isEmpty()) {
            throw new JusticiaBusinessException("agu.error.transferencia.peticioNoExisteix");
        }
        // A null dataEstatSSE keeps the stored DATA_ESTAT.
        getJdbcTemplate().update("UPDATE AGUTBPETICIOSIGNATURA SET ESTAT = ?, DATA_ESTAT = COALESCE(?, DATA_ESTAT) "
                + "WHERE ID_PETICIO = ?", idEstatSSE, dataEstatSSE, idPeticioSSE);
        // TIPUS_FULL is read through Number because its Java type depends on the driver.
        boolean fullTransferencia = ((Number) peticions.get(0).get("TIPUS_FULL")).intValue() == 1;
        // SIGNAT gives 303 for a type-1 sheet and 307 for any other type, and REBUTJAT on a type-1
        // sheet gives 301. Every other case gives null, such as REBUTJAT on a type-2 sheet or any
        // other status text.
        Integer estat = "SIGNAT".equals(idEstatSSE) ? Integer.valueOf(fullTransferencia ? 303 : 307)
                : "REBUTJAT".equals(idEstatSSE) && fullTransferencia ? 301 : null;
        // With null, only the request row has changed and the transfer keeps its state.
        if (estat != null) {
            getJdbcTemplate().update("UPDATE AGUTBTRANSFERENCIA SET ESTAT = ? WHERE ID = ?",
                    estat, peticions.get(0).get("ID_TRANSFERENCIA"));
        }
    }

    /**
     * Línies de capçalera dels fulls: transferència, estat, arxius, data i
     * observacions; error si la transferència no existeix.
     */
    private List<String> capcalera(long idTransferencia, String codiIdioma)
            throws JusticiaBusinessException {
        // Reuses the detail query, so its description columns feed the header.
        Map t = obtenirDadesTransferencia(idTransferencia, codiIdioma);
        if (t == null) {
            throw new JusticiaBusinessException("agu.error.transferencia.noExisteix");
        }
        // Four lines: "id / year - state", "origin > destination", the planned date and the
        // observations. The last two become empty when null, while a missing description shows as
        // "null" through string concatenation.
        return Arrays.asList(t.get("ID") + " / " + t.get("ANY") + " - " + t.get("DESC_ESTAT"),
                t.get("DESC_ARXIU_ORIGEN") + " > " + t.get("DESC_ARXIU_DESTI"),
                Objects.toString(t.get("DATA_PLANIFICADA"), ""),
                Objects.toString(t.get("OBSERVACIONS"), ""));
    }

    /**
     * Mapa CLAU → VALOR de les files de la consulta, en ordre.
     */
    private Map<Long, String> mapa(String sql, Object... valors) {
        // LinkedHashMap keeps the ORDER BY of the query.
        Map<Long, String> mapa = new LinkedHashMap<Long, String>();
        for (Map<String, Object> fila : getJdbcTemplate().queryForList(sql, valors)) {
            // CLAU goes through toString, so numeric and text codes both parse, but a non-numeric
            // code throws NumberFormatException. A repeated key keeps the last value in the first
            // key's position.
            mapa.put(Long.valueOf(fila.get("CLAU").toString()), (String) fila.get("VALOR"));
        }
        return mapa;
    }
}
