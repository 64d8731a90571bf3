/*
 * Supports the review of a transfer of installation units (UI) to a destination archive. Per-UI
 * review data (NUMERO_NOU, ID_PRESTATGE, REVISADA, OBSERVACIONS) is stored in AGUTBUITRANSFERENCIA
 * and read back through the shared query UIS_TRANSFERENCIA. clauDesti turns each row into the
 * destination numbering key through MantenimentUnitatsInstalacioBO. uisPerClau and numeracio group
 * rows by that key to assign consecutive numbers, and the comprova methods test numbers against
 * other submitted rows and active UIs. modificaTransferenciaFinalitzada copies archive, number,
 * key and shelf onto AGUTBUI, moves expedients and volumes, and sets the transfer to state 306.
 */
package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO;
import es.tsystems.agu.model.bo.TransferenciesBO;
import es.tsystems.agu.model.bo.RevisionTransferenciesBO;

/**
 * Implementació de la BO RevisionTransferencies.
 */
public class RevisionTransferenciesBOImpl extends JdbcDaoSupport implements RevisionTransferenciesBO {

    /**
     * UI d'una transferència amb les dades de la revisió i de l'arxiu de destí
     */
    private static final String UIS_TRANSFERENCIA = "SELECT UT.ID_UI,"
            + " COALESCE(UT.NUMERO_NOU, U.NUMERO) NUMERO, UT.ID_PRESTATGE,"
            + " U.ID_UNITAT_GESTORA, U.ANY, U.CLASSE, U.TIPUS_FORMAT,"
            + " T.ID_ARXIU_DESTI, P.VALOR TIPUS_ARXIU"
            + " FROM AGUTBUITRANSFERENCIA UT JOIN AGUTBUI U ON U.ID = UT.ID_UI"
            + " JOIN AGUTBTRANSFERENCIA T ON T.ID = UT.ID_TRANSFERENCIA"
            + " JOIN AGUTBUNITAT A ON A.ID = T.ID_ARXIU_DESTI"
            + " LEFT JOIN AGUTBPROPIETAT P ON P.CODI = 'TIPUS_ARXIU' AND P.CAS = A.TIPUS"
            + " WHERE UT.ID_TRANSFERENCIA = ? ORDER BY U.NUMERO, UT.ID_UI";

    /**
     * UI actives d'una clau de numeració amb números d'un interval
     */
    private static final String NUMEROS_OCUPATS = "SELECT COUNT(*) FROM AGUTBUI"
            + " WHERE ESTAT = 'A' AND CLAU_NUMERACIO = ? AND NUMERO BETWEEN ? AND ?"
            + " AND ID <> ?";

    /**
     * Primer número lliure d'una clau de numeració
     */
    private static final String PRIMER_LLIURE = "SELECT COALESCE(MAX(NUMERO), 0) + 1"
            + " FROM AGUTBUI WHERE ESTAT = 'A' AND CLAU_NUMERACIO = ?";

    /**
     * Clau d'error dels números de UI repetits
     */
    private static final String ERROR_REPETIT = "agu.error.revisio.numeroUIRepetit";

    /**
     * BO de Transferències
     */
    private TransferenciesBO transferenciesBO;

    /**
     * Setter injection for the BO used when finishing a transfer and when building the review
     * sheet.
     */
    public void setTransferenciesBO(TransferenciesBO transferenciesBO) {
        this.transferenciesBO = transferenciesBO;
    }

    /**
     * BO de Manteniment d'Unitats d'Instal·lació
     */
    private MantenimentUnitatsInstalacioBO mantenimentUnitatsInstalacioBO;

    /**
     * Setter injection; clauDesti depends on this BO, so every numbering, checking and finishing
     * method needs it set first.
     */
    public void setMantenimentUnitatsInstalacioBO(MantenimentUnitatsInstalacioBO mantenimentUnitatsInstalacioBO) {
        this.mantenimentUnitatsInstalacioBO = mantenimentUnitatsInstalacioBO;
    }

    /**
     * Clau de numeració a l'arxiu de destí d'una fila de UIS_TRANSFERENCIA.
     */
    private String clauDesti(Map<String, Object> ui) {
        // A UI with no shelf assigned is passed to the key calculation as shelf 0.
        Number prestatge = (Number) ui.get("ID_PRESTATGE");
        // The key is computed from the row's destination archive type, management unit,
        // destination archive, year, class, format and shelf, read as numbers from the query
        // columns.
        return mantenimentUnitatsInstalacioBO.obtenirClauNumeracio(
                (String) ui.get("TIPUS_ARXIU"),
                ((Number) ui.get("ID_UNITAT_GESTORA")).intValue(),
                ((Number) ui.get("ID_ARXIU_DESTI")).intValue(),
                ((Number) ui.get("ANY")).shortValue(), (String) ui.get("CLASSE"),
                (String) ui.get("TIPUS_FORMAT"),
                prestatge == null ? 0 : prestatge.longValue());
    }

    /**
     * UI de la transferència agrupades per la clau de numeració de destí.
     */
    private Map<String, List<Map<String, Object>>> uisPerClau(long idTransferencia) {
        // A TreeMap keeps keys sorted, so combinations are always visited in the same order.
        // numeracio relies on this to match valorsInicials by position, and
        // obtenirCombinacionsRenumeracio lists them in that same order.
        Map<String, List<Map<String, Object>>> combinacions = new TreeMap<String, List<Map<String, Object>>>();
        for (Map<String, Object> ui : getJdbcTemplate().queryForList(
                UIS_TRANSFERENCIA, idTransferencia)) {
            // Within one key the UIs keep the query order, by current number and then by UI id.
            String clau = clauDesti(ui);
            if (!combinacions.containsKey(clau)) {
                combinacions.put(clau, new ArrayList<Map<String, Object>>());
            }
            combinacions.get(clau).add(ui);
        }
        return combinacions;
    }

    /**
     * Números {idUI, numeroNou} de cada combinació des dels valors inicials
     * (el primer lliure quan són null); error si algun està ocupat.
     */
    private List<String[]> numeracio(long idTransferencia,
            String[] valorsInicials) throws JusticiaBusinessException {
        List<String[]> numeros = new ArrayList<String[]>();
        // i indexes valorsInicials and advances once per combination, so the array needs one entry
        // per key.
        int i = 0;
        for (Map.Entry<String, List<Map<String, Object>>> combinacio : uisPerClau(
                idTransferencia).entrySet()) {
            // With no initial values each key starts at its first free number, the highest active
            // number plus one (40 gives 41, none gives 1); otherwise the next submitted value is
            // parsed.
            int numero = valorsInicials == null ? getJdbcTemplate().queryForObject(
                    PRIMER_LLIURE, Integer.class, combinacio.getKey())
                    : Integer.parseInt(valorsInicials[i++]);
            // The whole block from numero to numero+size-1 must be free among active UIs of that
            // key; for example, start 41 with three UIs checks 41..43. Any hit aborts before
            // anything is written.
            if (getJdbcTemplate().queryForObject(NUMEROS_OCUPATS, Integer.class,
                    combinacio.getKey(), numero,
                    numero + combinacio.getValue().size() - 1, 0) > 0) {
                throw new JusticiaBusinessException(ERROR_REPETIT);
            }
            // UIs of a key receive consecutive numbers in group order, each as a pair {idUI, new
            // number}.
            for (Map<String, Object> ui : combinacio.getValue()) {
                numeros.add(new String[] {String.valueOf(ui.get("ID_UI")),
                        String.valueOf(numero++) });
            }
        }
        return numeros;
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#altaAssignacioTopograficaUIsRevisio
     */
    public void altaAssignacioTopograficaUIsRevisio(long idTransferencia,
            String[] idUIs, long idPrestatge, String tipusNumeracio,
            String codiIdioma, String[] numUIs) {
        // idUIs and numUIs are parallel arrays. Every listed UI gets the shelf, while a null
        // numUIs, or a null entry in it, keeps the stored NUMERO_NOU through COALESCE.
        for (int i = 0; i < idUIs.length; i++) {
            getJdbcTemplate().update("UPDATE AGUTBUITRANSFERENCIA SET ID_PRESTATGE = ?,"
                    + " NUMERO_NOU = COALESCE(?, NUMERO_NOU)"
                    + " WHERE ID_TRANSFERENCIA = ? AND ID_UI = ?", idPrestatge,
                    numUIs == null ? null : numUIs[i], idTransferencia, idUIs[i]);
        }
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#altaRenumeracioUIs
     */
    public void altaRenumeracioUIs(String idTransferencia,
            String[] listaValorInicialModificada, String tipusArxiu,
            String idUnitatArxiu, String codiIdioma,
            String tipusNumeracio) throws JusticiaBusinessException {
        // The initial values must follow the key order of obtenirCombinacionsRenumeracio; numbers
        // are computed and checked in full before renumeracioUIs writes them.
        renumeracioUIs(idTransferencia, numeracio(Long.parseLong(idTransferencia),
                listaValorInicialModificada));
    }

    /**
     * L'espai lliure d'un prestatge descompta les UI actives que hi són i les
     * que hi té assignades una revisió oberta (304), llevat de les proposades.
     * 
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#assignacioTopograficaUIsRevisio
     */
    public List assignacioTopograficaUIsRevisio(long idTransferencia,
            String[] idUIs, long idPrestatge) {
        // Bind values follow the placeholders in the SQL: first one per UI id for the NOT IN list,
        // then the starting shelf for P0.
        List<Object> valors = new ArrayList<Object>(Arrays.<Object>asList(idUIs));
        valors.add(idPrestatge);
        // LLIURE is the capacity minus active UIs on the shelf, minus UIs placed on it by open
        // reviews (transfer state 304) other than the ones being placed now. Candidates are the
        // starting shelf, then valid type-4 shelves with a higher id in the same functional unit,
        // in id order.
        List<Map<String, Object>> prestatges = getJdbcTemplate().queryForList(
                "SELECT P.ID, P.CAPACITAT - (SELECT COUNT(*) FROM AGUTBUI U"
                        + " WHERE U.ID_UNITAT_TOPOGRAFICA = P.ID AND U.ESTAT = 'A')"
                        + " - (SELECT COUNT(*) FROM AGUTBUITRANSFERENCIA UT JOIN AGUTBTRANSFERENCIA T"
                        + " ON T.ID = UT.ID_TRANSFERENCIA WHERE UT.ID_PRESTATGE = P.ID AND T.ESTAT = 304"
                        + " AND UT.ID_UI NOT IN ("
                        + String.join(", ", Collections.nCopies(idUIs.length, "?")) + ")) LLIURE"
                        + " FROM AGUTBUNITATTOPOGRAFICA P JOIN AGUTBUNITATTOPOGRAFICA P0"
                        + " ON P0.ID = ? WHERE P.ID = P0.ID OR (P.ID > P0.ID AND P.TIPUS = 4"
                        + " AND P.VIGENCIA = 'S' AND P.ID_UNITAT_FUNCIONAL = P0.ID_UNITAT_FUNCIONAL)"
                        + " ORDER BY P.ID", valors.toArray());
        List<Map<String, Object>> proposta = new ArrayList<Map<String, Object>>();
        // i is the current candidate shelf and posades the UIs placed on it so far.
        int i = 0;
        int posades = 0;
        for (String idUI : idUIs) {
            // The loop moves to the next shelf while the current one has no room left (LLIURE <=
            // posades). A null LLIURE stops the loop, so that shelf takes every remaining UI. With
            // LLIURE 2 and 5, three UIs go two on the first shelf and one on the second.
            while (i < prestatges.size() && prestatges.get(i).get("LLIURE") != null
                    && ((Number) prestatges.get(i).get("LLIURE")).intValue() <= posades) {
                i++;
                posades = 0;
            }
            Map<String, Object> fila = new HashMap<String, Object>();
            fila.put("ID_UI", Long.valueOf(idUI));
            // Once the candidates run out, the remaining UIs are proposed with a null shelf.
            fila.put("ID_PRESTATGE", i < prestatges.size() ? prestatges.get(i).get("ID") : null);
            proposta.add(fila);
            posades++;
        }
        return proposta;
    }

    /**
     * Una fila sense número nou es comprova amb el número que la UI conserva.
     * 
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#comprovaNumeroUIRevisioTranferenciaParcial
     */
    public List comprovaNumeroUIRevisioTranferenciaParcial(Long idTransferencia,
            List<String[]> dadesRevisioUIs, String tipusNumeracio,
            String codiIdioma) {
        // claus maps UI id to destination key, and propis maps UI id to the number the query
        // reports, the new number when set, otherwise the current one.
        Map<String, String> claus = new HashMap<String, String>();
        Map<String, String> propis = new HashMap<String, String>();
        for (Map<String, Object> ui : getJdbcTemplate().queryForList(
                UIS_TRANSFERENCIA, idTransferencia)) {
            claus.put(String.valueOf(ui.get("ID_UI")), clauDesti(ui));
            propis.put(String.valueOf(ui.get("ID_UI")), String.valueOf(ui.get("NUMERO")));
        }
        List<String[]> files = new ArrayList<String[]>();
        List<String> numeros = new ArrayList<String>();
        for (String[] fila : dadesRevisioUIs) {
            // Each row is {idUI, new number or null}; a null number falls back to propis.
            String numero = fila[1] == null ? propis.get(fila[0]) : fila[1];
            files.add(new String[] {fila[0], numero });
            // "key/number" strings let duplicates within the submission be counted, for example
            // two rows both giving "K/12".
            numeros.add(claus.get(fila[0]) + "/" + numero);
        }
        List<Object[]> repetits = new ArrayList<Object[]>();
        for (String[] fila : files) {
            // A row is repeated when its key/number appears more than once in the submission, or
            // when another active UI of that key has that number; the UI's own id is excluded.
            // Every copy of a duplicate is reported.
            if (Collections.frequency(numeros, claus.get(fila[0]) + "/" + fila[1]) > 1
                    || getJdbcTemplate().queryForObject(NUMEROS_OCUPATS, Integer.class,
                            claus.get(fila[0]), fila[1], fila[1], fila[0]) > 0) {
                repetits.add(new Object[] {fila[0], fila[1] });
            }
        }
        // null means no conflict, and callers test for null rather than for an empty list.
        return repetits.isEmpty() ? null : repetits;
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#comprovaNumeroUIRevisioTranferenciaTotal
     */
    public List comprovaNumeroUIRevisioTranferenciaTotal(Long idTransferencia,
            List<String[]> dadesRevisioUIs, String tipusNumeracio,
            String codiIdioma) {
        // LinkedHashMap keeps query order and lets submitted rows replace the stored number of the
        // same UI, so the check covers every UI of the transfer.
        Map<String, String> numeros = new LinkedHashMap<String, String>();
        for (Map<String, Object> ui : getJdbcTemplate().queryForList(
                UIS_TRANSFERENCIA, idTransferencia)) {
            numeros.put(String.valueOf(ui.get("ID_UI")), String.valueOf(ui.get("NUMERO")));
        }
        // With null data only the stored numbers are checked, as comprovacioUIsNumerablesMaxim
        // does.
        if (dadesRevisioUIs != null) {
            for (String[] fila : dadesRevisioUIs) {
                numeros.put(fila[0], fila[1]);
            }
        }
        List<String[]> files = new ArrayList<String[]>();
        for (Map.Entry<String, String> numero : numeros.entrySet()) {
            files.add(new String[] {numero.getKey(), numero.getValue() });
        }
        return comprovaNumeroUIRevisioTranferenciaParcial(idTransferencia, files,
                tipusNumeracio, codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#comprovaUIsFinalRevisio
     */
    public void comprovaUIsFinalRevisio(long idTransferencia, String tipusArxiu,
            String codiIdioma) throws JusticiaBusinessException {
        // Any unrevised UI blocks completion before the shelf check runs.
        if (comprovacioUIsRevisades(idTransferencia) != null) {
            throw new JusticiaBusinessException("agu.error.revisio.uiNoRevisada");
        }
        // Shelves are required only when the destination's numbering type is "D"; then a single UI
        // without a shelf blocks completion.
        if (comprovacioUIsNumerablesAmbTopografica(idTransferencia)
                && getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM AGUTBUITRANSFERENCIA"
                        + " WHERE ID_TRANSFERENCIA = ? AND ID_PRESTATGE IS NULL",
                        Integer.class, idTransferencia) > 0) {
            throw new JusticiaBusinessException("agu.error.revisio.uiSensePrestatge");
        }
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#comprovacioUIsNumerablesAmbTopografica
     */
    public boolean comprovacioUIsNumerablesAmbTopografica(long idTransferencia) {
        // queryForMap needs the transfer and its destination archive to exist; VALOR is null when
        // no TIPUS_ARXIU property matches the archive's TIPUS.
        Map<String, Object> desti = getJdbcTemplate().queryForMap(
                "SELECT T.ID_ARXIU_DESTI, P.VALOR FROM AGUTBTRANSFERENCIA T"
                        + " JOIN AGUTBUNITAT A ON A.ID = T.ID_ARXIU_DESTI"
                        + " LEFT JOIN AGUTBPROPIETAT P ON P.CODI = 'TIPUS_ARXIU' AND P.CAS = A.TIPUS"
                        + " WHERE T.ID = ?", idTransferencia);
        // The destination archive id is passed as the unit whose own numbering type is looked up
        // first.
        return "D".equals(tipusNumeracioRevisioTransferencia((String) desti.get("VALOR"),
                String.valueOf(desti.get("ID_ARXIU_DESTI"))));
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#comprovacioUIsNumerablesMaxim
     */
    public boolean comprovacioUIsNumerablesMaxim(long idTransferencia) {
        // True when at least one number of the transfer conflicts.
        return comprovaNumeroUIRevisioTranferenciaTotal(idTransferencia, null, null,
                null) != null;
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#comprovacioUIsRevisades
     */
    public String comprovacioUIsRevisades(long idTransferencia) {
        // Returns the current numbers of UIs whose REVISADA is not 'S', joined with commas in
        // ascending order, for example "3,7,12". An aggregate over no rows yields NULL, so null
        // means every UI is reviewed.
        return getJdbcTemplate().queryForObject(
                "SELECT LISTAGG(CAST(U.NUMERO AS VARCHAR), ',') WITHIN GROUP (ORDER BY U.NUMERO)"
                        + " FROM AGUTBUITRANSFERENCIA UT JOIN AGUTBUI U ON U.ID = UT.ID_UI"
                        + " WHERE UT.ID_TRANSFERENCIA = ? AND UT.REVISADA <> 'S'",
                String.class, idTransferencia);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#desaDadesRevisioUIs
     */
    public void desaDadesRevisioUIs(Long idTransferencia,
            List<String[]> dadesRevisioUIs, String tipusNumeracio,
            String codiIdioma) throws JusticiaSystemException {
        // Validation comes first; missatgeAmbRollback always throws, so the update runs only when
        // there is no conflict.
        List repetits = comprovaNumeroUIRevisioTranferenciaParcial(idTransferencia,
                dadesRevisioUIs, tipusNumeracio, codiIdioma);
        if (repetits != null) {
            missatgeAmbRollback(codiIdioma, repetits);
        }
        modificaDadesRevisioUIs(idTransferencia, dadesRevisioUIs);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#eliminaVolumRevisio
     */
    public void eliminaVolumRevisio(long idTransferencia, long idUIVolum,
            long idVolum) {
        // The volume is detached from the UI and set to ESTAT 4. Matching ID_UI as well means a
        // volume that sits in another UI is left untouched.
        getJdbcTemplate().update("UPDATE AGUTBVOLUM SET ID_UI = NULL, ESTAT = 4"
                + " WHERE ID = ? AND ID_UI = ?", idVolum, idUIVolum);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#modificaDadesRevisioUIs
     */
    public void modificaDadesRevisioUIs(Long idTransferencia,
            List<String[]> dadesRevisioUIs) {
        // Rows are {idUI, new number, revisada, observacions}; a null number keeps the stored one.
        for (String[] fila : dadesRevisioUIs) {
            getJdbcTemplate().update("UPDATE AGUTBUITRANSFERENCIA SET NUMERO_NOU = COALESCE(?, NUMERO_NOU),"
                    + " REVISADA = ?, OBSERVACIONS = ? WHERE ID_TRANSFERENCIA = ? AND ID_UI = ?",
                    fila[1], fila[2], fila[3], idTransferencia, fila[0]);
        }
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#modificaDadesRevisioVolums
     */
    public void modificaDadesRevisioVolums(long idTransferencia, long idUI,
            List<String[]> dadesRevisioVolums) {
        // Rows are {idVolum, tipologia, observacions}, and only volumes that belong to idUI are
        // changed.
        for (String[] fila : dadesRevisioVolums) {
            getJdbcTemplate().update("UPDATE AGUTBVOLUM SET TIPOLOGIA = ?, OBSERVACIONS = ?"
                    + " WHERE ID = ? AND ID_UI = ?", fila[1], fila[2], fila[0], idUI);
        }
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#modificaTransferenciaFinalitzada
     */
    public void modificaTransferenciaFinalitzada(long idTransferencia,
            String usuariAgu, int codiUnitatTreball, String codiIdioma,
            String tipusArxiu) {
        // Rows are read before any update, and NUMERO already resolves to the new number or the
        // current one.
        List<Map<String, Object>> uis = getJdbcTemplate().queryForList(
                UIS_TRANSFERENCIA, idTransferencia);
        for (Map<String, Object> ui : uis) {
            // Each UI moves to the destination archive with its reviewed number, a key recomputed
            // for the destination, and its assigned shelf.
            getJdbcTemplate().update("UPDATE AGUTBUI SET ID_ARXIU = ?, NUMERO = ?,"
                    + " CLAU_NUMERACIO = ?, ID_UNITAT_TOPOGRAFICA = ? WHERE ID = ?",
                    ui.get("ID_ARXIU_DESTI"), ui.get("NUMERO"), clauDesti(ui),
                    ui.get("ID_PRESTATGE"), ui.get("ID_UI"));
        }
        // Expedients and volumes are moved after the UIs.
        modificaVolumsExistentsFinalRevisio(idTransferencia, usuariAgu, codiIdioma,
                tipusArxiu);
        transferenciesBO.modificaSolicitudsDocumentalExpedientsTransferits(
                idTransferencia, getJdbcTemplate().queryForObject(
                        "SELECT ID_ARXIU_DESTI FROM AGUTBTRANSFERENCIA WHERE ID = ?",
                        Integer.class, idTransferencia), null, usuariAgu);
        // The transfer is marked 306 only as the last step.
        getJdbcTemplate().update("UPDATE AGUTBTRANSFERENCIA SET ESTAT = 306 WHERE ID = ?",
                idTransferencia);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#modificaVolumsExistentsFinalRevisio
     */
    public void modificaVolumsExistentsFinalRevisio(long idTransferencia,
            String usuariAgu, String codiIdioma, String tipusArxiuTreball) {
        // Expedients with at least one volume not in ESTAT 4 in a UI of this transfer move to the
        // destination archive; the same id is bound twice.
        getJdbcTemplate().update("UPDATE AGUTBEXPEDIENT SET ID_ARXIU ="
                + " (SELECT ID_ARXIU_DESTI FROM AGUTBTRANSFERENCIA WHERE ID = ?)"
                + " WHERE ID IN (SELECT V.ID_EXPEDIENT FROM AGUTBVOLUM V"
                + " JOIN AGUTBUITRANSFERENCIA UT ON UT.ID_UI = V.ID_UI"
                + " WHERE UT.ID_TRANSFERENCIA = ? AND V.ESTAT <> 4)",
                idTransferencia, idTransferencia);
        // Volumes in ESTAT 2 inside the transferred UIs return to ESTAT 1; volumes detached by
        // eliminaVolumRevisio (ESTAT 4) are no longer in those UIs.
        getJdbcTemplate().update("UPDATE AGUTBVOLUM SET ESTAT = 1 WHERE ESTAT = 2"
                + " AND ID_UI IN (SELECT ID_UI FROM AGUTBUITRANSFERENCIA WHERE ID_TRANSFERENCIA = ?)",
                idTransferencia);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#obtenirCombinacionsRenumeracio
     */
    public List<String[]> obtenirCombinacionsRenumeracio(String idTransferencia,
            String tipusNumeracio, String codiIdioma, String idUnitatArxiu) {
        // One {key, first free number} pair per key, in the sorted order that altaRenumeracioUIs
        // expects for its initial values.
        List<String[]> combinacions = new ArrayList<String[]>();
        for (String clau : uisPerClau(Long.parseLong(idTransferencia)).keySet()) {
            combinacions.add(new String[] {clau, String.valueOf(getJdbcTemplate()
                    .queryForObject(PRIMER_LLIURE, Integer.class, clau)) });
        }
        return combinacions;
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#obtenirPropostaRenumeracioUIs
     */
    public List<String[]> obtenirPropostaRenumeracioUIs(long idTransferencia,
            String codiUnitatTreball, String codiIdioma,
            String tipusNumeracio) throws JusticiaBusinessException {
        // Starts every key at its first free number.
        return numeracio(idTransferencia, null);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#renumeracioUIs
     */
    public void renumeracioUIs(String idTransferencia,
            List<String[]> listCombinacions) {
        // Rows are {idUI, number}, and NUMERO_NOU is overwritten unconditionally here, unlike the
        // COALESCE updates elsewhere.
        for (String[] fila : listCombinacions) {
            getJdbcTemplate().update("UPDATE AGUTBUITRANSFERENCIA SET NUMERO_NOU = ?"
                    + " WHERE ID_TRANSFERENCIA = ? AND ID_UI = ?", fila[1],
                    idTransferencia, fila[0]);
        }
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#tipusNumeracioRevisioTransferencia
     */
    public String tipusNumeracioRevisioTransferencia(String tipusArxiu,
            String codiUnitatTreball) {
        // Priority order: the unit's own TIPUS_NUMERACIO, then the property for the archive type,
        // then the "*" default; null when all are absent.
        return getJdbcTemplate().queryForObject("SELECT COALESCE("
                + "(SELECT TIPUS_NUMERACIO FROM AGUTBUNITAT WHERE ID = ?),"
                + " (SELECT VALOR FROM AGUTBPROPIETAT WHERE CODI = 'TIPUS_NUMERACIO' AND CAS = ?),"
                + " (SELECT VALOR FROM AGUTBPROPIETAT WHERE CODI = 'TIPUS_NUMERACIO' AND CAS = '*'))",
                String.class, codiUnitatTreball, tipusArxiu);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#obtenirDadesRevisioVolums
     */
    public List<Long> obtenirDadesRevisioVolums(long idTransferencia, long idUI) {
        // The join returns the UI's volume ids only when that UI belongs to the given transfer.
        return getJdbcTemplate().queryForList("SELECT V.ID FROM AGUTBVOLUM V"
                + " JOIN AGUTBUITRANSFERENCIA UT ON UT.ID_UI = V.ID_UI"
                + " WHERE UT.ID_TRANSFERENCIA = ? AND V.ID_UI = ? ORDER BY V.ID",
                Long.class, idTransferencia, idUI);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#missatgeAmbRollback
     */
    public void missatgeAmbRollback(String codiIdioma,
            List<Object[]> arrayComparacio) {
        // The message is the error key followed by each repeated number, for example the key then
        // " 12 12" for one duplicated pair.
        StringBuilder repetits = new StringBuilder(ERROR_REPETIT);
        for (Object[] repetit : arrayComparacio) {
            repetits.append(" ").append(repetit[1]);
        }
        // The method never returns normally; it always ends in this exception.
        throw new JusticiaSystemException(repetits.toString());
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#obtenirFullRevisio
     */
    public byte[] obtenirFullRevisio(long idTransferencia, String codiIdioma,
            String usuari, Locale locale,
            ResourceBundle bundle) throws JusticiaBusinessException {
        // Building the review sheet is delegated entirely to TransferenciesBO.
        return transferenciesBO.obtenirFullRevisio(idTransferencia, codiIdioma,
                usuari, locale, bundle);
    }
}
