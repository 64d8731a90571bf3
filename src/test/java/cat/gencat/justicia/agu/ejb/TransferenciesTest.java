/*
 * Tests transfers of UIs between archives. The static helpers are shared with
 * FullsTransferenciaTest. ui(n) files expedient n + 100 of 2013 into a new UI n of archive 300 and
 * returns the UI id. transferencia opens a transfer with UIs, envia sends it for signature,
 * resposta answers the pending request, and enviada does all three up to a signature. estat,
 * volums and dades read the resulting state back. Every helper uses the static agu, which ui and
 * transferencia set.
 */
package cat.gencat.justicia.agu.ejb;

import static cat.gencat.justicia.agu.ejb.Contenidor.sql;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.ejb.EJBException;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/**
 * Transferències.
 */
public class TransferenciesTest {

    static AGUEJBLocal agu;

    static String ui(int n) throws Exception {
        agu = Contenidor.agu();
        long e = agu.altaExpedient(300, n + 100, (short) 2013, "DP", "u", "ca");
        agu.solicitaArxivar(300, 300, n + 100, 2013, "DP", "ca");
        return "" + agu.arxivatIndividual(300, 300, 0, "" + e, "u", "P", (short) 1, null, true, true,
                "1", 0, "PEN", n, "CAIXA", "AG", "ca");
    }

    static long transferencia(int origen, int desti, String... uis) throws Exception {
        agu = Contenidor.agu();
        long id = agu.altaTransferenciaEntrada("G", (short) 2013, "1", origen, null, null, desti, "u");
        // Adds the UIs right after creation. With no UI ids the transfer stays empty, as
        // enviaASignatura needs.
        agu.altaUIsTransferencia(id, uis, "u", 2);
        return id;
    }

    static void envia(long id, String tipus, String usuari) throws Exception {
        // Sends on behalf of archive "300" with the given sheet type and user; the rest of the
        // arguments are fixed.
        agu.solicitaEnviamentSignaturaDocumentTransferencia("" + id, 1, "ca", tipus, "300", usuari, "s", 0,
                null);
    }

    static long enviada(String ui) throws Exception {
        long id = transferencia(300, 200, ui);
        envia(id, "AG", "u");
        resposta(id, "SIGNAT");
        return id;
    }

    static void resposta(long id, String estat) throws Exception {
        // No MAX here, so the query is meant for a transfer with a single pending request.
        agu.tractarPeticioSse(sql("SELECT ID_PETICIO FROM AGUTBPETICIOSIGNATURA"
                + " WHERE ID_TRANSFERENCIA = ? AND ESTAT = 'PENDENT'", id), new Date(), estat);
    }

    static Object estat(long id) {
        return agu.obtenirDadesTransferencia(id, "ca").get("ESTAT");
    }

    static String volums(String ui) throws Exception {
        // MAX over all volumes of the UI: "2" once in a transfer, "3" for a volume in state 3, "1"
        // after release.
        return sql("SELECT MAX(ESTAT) FROM AGUTBVOLUM WHERE ID_UI = ?", ui);
    }

    static void error(String clau, ThrowingRunnable crida) {
        Throwable e = assertThrows(Exception.class, crida);
        // An EJBException is unwrapped to its cause, and the message must equal the full key with
        // the "agu.error.transferencia." prefix.
        assertEquals("agu.error.transferencia." + clau,
                (e instanceof EJBException ? e.getCause() : e).getMessage());
    }

    @Test
    public void preparaAmbUIs() throws Exception {
        String ui1 = ui(7001), ui2 = ui(7002);
        long id = transferencia(300, 200, ui1, ui2);
        assertEquals(301, estat(id));
        assertEquals("2", volums(ui2));
        // ui1 is already in a transfer, so it cannot join a second one. Origin equal to
        // destination, or destination 0, is refused too.
        error("uiEnTransferencia", () -> transferencia(300, 200, ui1));
        error("origenIgualDesti", () -> transferencia(200, 200));
        error("senseDesti", () -> transferencia(300, 0));
    }

    @Test
    public void treuUI() throws Exception {
        String ui = ui(7003), prestat = ui(7006);
        // Expedient 7106 belongs to UI 7006 (n + 100). Its request is moved 101, 102, 104, which
        // puts that volume in state 3.
        agu.altaSollicitudDocumental("u", "G", "ca", 300, 7106, (short) 2013, "DP", false, "P", null);
        List<Long> s = Arrays.asList(Long.valueOf(sql("SELECT S.ID FROM AGUTBSOLLICITUD S JOIN AGUTBVOLUM V"
                + " ON V.ID_EXPEDIENT = S.ID_EXPEDIENT WHERE V.ID_UI = ?", prestat)));
        agu.canviEstatSollicitudsDocumentals(s, 101L, 102L, null, "ca", "u", "200", null, null);
        agu.canviEstatSollicitudsDocumentals(s, 102L, 104L, null, "ca", "u", "200", null, null);
        long id = transferencia(300, 200, ui, prestat);
        assertEquals("3", volums(prestat));
        agu.eliminaUITransferencia(id, Long.valueOf(ui));
        agu.eliminaUITransferencia(id, Long.valueOf(prestat));
        // prestat is sent in a second transfer and cancelled there. ui was only removed, so the
        // result is "1" + "3".
        agu.altaCancelacioTransferenciaEntrada(enviada(prestat), 200, "u");
        assertEquals("13", volums(ui) + volums(prestat));
        // The map's text ends with an empty UIS list, so removing both UIs left none.
        assertTrue(dades(id).endsWith("UIS=[]}"));
    }

    @Test
    public void modificaDataIObservacions() throws Exception {
        long id = transferencia(300, 200);
        // The date is read day first: "07/08/2014" is stored as 2014-08-07.
        agu.modificaTransferencia("" + id, "07/08/2014", "b");
        assertTrue(dades(id).matches(".*2014-08-07.*OBSERVACIONS=b.*"));
        // With an empty date, the long overload clears DATA_PLANIFICADA to null;
        // modificaTransferenciaEntrada then sets observations and revision text.
        agu.modificaTransferencia(id, "", "c");
        agu.modificaTransferenciaEntrada(id, "c", "d");
        assertTrue(dades(id).matches(".*DATA_PLANIFICADA=null.*OBSERVACIONS=c.*REVISIO=d.*"));
        agu.modificaTransferenciaSortida("" + id, "08/08/2014", "e");
        assertTrue(dades(id).matches(".*2014-08-08.*OBSERVACIONS=e.*"));
    }

    static String dades(long id) {
        return agu.obtenirDadesTransferencia(id, "ca") + "";
    }

    @Test
    public void llegeixAmbUIs() throws Exception {
        long id = transferencia(300, 200, ui(7004), ui(7005));
        assertTrue(dades(id).matches(".*ORIGEN=300, ID_ARXIU_DESTI=200.*UIS=.*NUMERO=7004.*NUMERO=7005.*"));
    }

    @Test
    public void acceptaTransferencia() throws Exception {
        long id = enviada(ui(7011));
        // Only the destination archive 200 may accept; 201 gets noAcceptable, and acceptance moves
        // the transfer to 304.
        error("noAcceptable", () -> agu.altaAcceptacioTransferenciaEntrada(id, 201, "u"));
        agu.altaAcceptacioTransferenciaEntrada(id, "T", 200, "u");
        assertEquals(304, estat(id));
    }

    @Test
    public void cancellaTransferencia() throws Exception {
        String ui = ui(7012);
        long id = enviada(ui);
        // Only archive 200 may cancel. Cancelling sets state 305 and puts the volumes back to 1,
        // so the UI can join a new transfer without an error.
        error("noCancelable", () -> agu.altaCancelacioTransferenciaEntrada(id, 201, "u"));
        agu.altaCancelacioTransferenciaEntrada(id, 200, "u");
        assertEquals(305, estat(id));
        assertEquals("1", volums(ui));
        transferencia(300, 200, ui);
    }

    @Test
    public void mouSollicituds() throws Exception {
        String ui = ui(7013);
        long id = transferencia(300, 200, ui);
        agu.altaSollicitudDocumental("u", "G", "ca", 300, 7113, (short) 2013, "DP", false, "P", null);
        // The request on expedient 7113 of the transferred UI must now name 200 as its responsible
        // archive.
        agu.modificaSolicitudsDocumentalExpedientsTransferits(id, 200, "", "u");
        assertEquals("200", sql("SELECT S.ID_ARXIU_RESPONSABLE FROM AGUTBSOLLICITUD S JOIN"
                + " AGUTBVOLUM V ON V.ID_EXPEDIENT = S.ID_EXPEDIENT WHERE V.ID_UI = ?", ui));
    }

    @Test
    public void consultes() throws Exception {
        agu = Contenidor.agu();
        // For type 2 the volume states are keyed 1, 3 and 4, in ascending order.
        assertEquals("[1, 3, 4]", agu.obtenirEstatsVolum("ca", 2).keySet() + "");
        // Builds a chain of four units, each the parent of the next, so the shelf's path is
        // "T7-1-1-1".
        long p = agu.altaUnitat(200, 4, "1", "S", agu.altaUnitat(200, 3, "1", "S", agu.altaUnitat(200, 2, "1",
                "S", agu.altaUnitat(200, 1, "T7", "S", null, null, "u"), null, "u"), null, "u"), null, "u");
        assertEquals("T7-1-1-1", agu.obtenirUnitatsTopografiques(200).get(p));
    }
}
