/*
 * Tests the revision of an accepted incoming transfer: UI revision flags, renumbering, shelf
 * assignment and volumes. The static helpers are also used by FinalRevisioTest. trf builds a
 * transfer and leaves its UI ids in the shared u, which must be read before the next trf call
 * replaces them. error checks a failure, respon answers the newest pending signature request, and
 * f splits flat values into rows of four.
 */
package cat.gencat.justicia.agu.ejb;

import static cat.gencat.justicia.agu.ejb.Contenidor.sql;
import static org.junit.Assert.*;

import java.util.*;

public class RevisioTransferenciesTest {

    /**
     * Both are set by trf; u holds the UI ids of the last transfer built, in the order of the
     * numbers given.
     */
    static AGUEJBLocal agu;
    static String[] u;

    static void error(String clau, org.junit.function.ThrowingRunnable crida) {
        // The cause is appended too: "" + null gives "null" when there is none, and the key may
        // sit in either message.
        Exception e = assertThrows(Exception.class, crida);
        assertTrue(("" + e + e.getCause()).contains(clau));
    }

    /**
     * For each n[i], creates an expedient of 2016 in ug and archives it into a new UI numbered
     * n[i]. It then opens a transfer from ug to desti with those UIs, sends and signs it, and has
     * desti accept it.
     */
    static long trf(int ug, int desti, int... n) throws Exception {
        agu = Contenidor.agu();
        u = new String[n.length];
        for (int i = 0; i < n.length; i++) {
            u[i] = "" + agu.arxivatIndividual(ug, ug, 0, "" + agu.altaExpedient(ug, n[i], (short) 2016, "DP", "u", ""),
                    "u", "P", (short) 1, null, true, true, "1", 0, "PEN", n[i], "CAIXA", "AG", "ca");
        }
        long t = agu.altaTransferenciaEntrada("G", (short) 2016, "1", ug, null, null, desti, "u");
        agu.altaUIsTransferencia(t, u, "u", 2);
        agu.solicitaEnviamentSignaturaDocumentTransferencia("" + t, 1, "ca", "AG", "" + ug, "u", "u", 0, null);
        respon(t, "SIGNAT");
        agu.altaAcceptacioTransferenciaEntrada(t, desti, "u");
        return t;
    }

    static void respon(long t, String resposta) throws Exception {
        // MAX picks the newest pending request when earlier ones exist, as after a rejected
        // request is sent again.
        agu.tractarPeticioSse(sql("SELECT MAX(ID_PETICIO) FROM AGUTBPETICIOSIGNATURA"
                + " WHERE ESTAT = 'PENDENT' AND ID_TRANSFERENCIA = ?", t), null, resposta);
    }

    static List<String[]> f(String... v) {
        List<String[]> f = new ArrayList<String[]>();
        for (int i = 0; i < v.length; i += 4) {
            // copyOfRange pads with null beyond the end, so f(x, "8503") gives {x, "8503", null,
            // null} and a short tail still becomes a full row.
            f.add(Arrays.copyOfRange(v, i, i + 4));
        }
        return f;
    }

    @org.junit.Test
    public void revisioUIs() throws Exception {
        long t = trf(302, 201, 8001, 8002);
        // Both UIs take number 8010, so saving these rows fails with a message containing 8010.
        List<String[]> r = f(u[0], "8010", "S", "", u[1], "8010", "S", "");
        assertNull(agu.comprovaNumeroUIRevisioTranferenciaTotal(t, null, "A", "ca"));
        assertEquals(2, agu.comprovaNumeroUIRevisioTranferenciaParcial(t, r, "A", "ca").size());
        agu.desaDadesRevisioUIs(t, f(u[0], null, "S", "", u[1], null, "N", ""), "A", "ca");
        error("8010", () -> agu.desaDadesRevisioUIs(t, r, "A", "ca"));
        // u[1] was saved with flag N, so its number 8002 is reported as not revised until it is
        // changed to S.
        assertEquals("8002", agu.comprovacioUIsRevisades(t));
        agu.modificaDadesRevisioUIs(t, f(u[1], "8002", "S", ""));
        assertNull(agu.comprovacioUIsRevisades(t));
    }

    @org.junit.Test
    public void numeracioUIs() throws Exception {
        long t = trf(302, 201, 8020, 8021, 8022);
        agu.altaUI(201, 302, (short) 2016, 8020, "P", "S", "PEN", 0, "u", "CAIXA", "AT");
        // The four results are joined as text: "D", "A", false and true.
        assertEquals("DAfalsetrue", agu.tipusNumeracioRevisioTransferencia("T", "9")
                + agu.tipusNumeracioRevisioTransferencia("T", "201")
                + agu.comprovacioUIsNumerablesAmbTopografica(t) + agu.comprovacioUIsNumerablesMaxim(t));
        String[] c = (String[]) agu.obtenirCombinacionsRenumeracio("" + t, "A", "ca", "201").get(0);
        String[] p = (String[]) agu.obtenirPropostaRenumeracioUIs(t, "201", "ca", "A").get(0);
        // The first combination key c[0] must be "201-P". The first proposal row pairs u[0] with
        // c[1].
        assertEquals("201-P" + u[0] + c[1], c[0] + p[0] + p[1]);
        error("Repetit", () -> agu.altaRenumeracioUIs("" + t, new String[] {"8018"}, "T", "201", "", ""));
        agu.altaRenumeracioUIs("" + t, new String[] {"8023"}, "T", "201", "ca", "A");
        // After renumbering to 8023 the check is false; once u[0] is renumbered to 8020 it becomes
        // true.
        assertFalse(agu.comprovacioUIsNumerablesMaxim(t));
        agu.renumeracioUIs("" + t, f(u[0], "8020"));
        assertTrue(agu.comprovacioUIsNumerablesMaxim(t));
    }

    @org.junit.Test
    public void prestatgesUIs() throws Exception {
        long t = trf(302, 201, 8004, 8005, 8006);
        long d = agu.altaUnitat(201, 1, "R12P", "S", null, null, "u");
        long p1 = agu.altaUnitat(201, 4, "1", "S", d, null, "u");
        long p2 = agu.altaUnitat(201, 4, "2", "S", d, null, "u");
        // With capacity 1 on p1, the proposal puts the first UI on p1 and the other two on p2,
        // giving "p1 p2 p2 ".
        sql("UPDATE AGUTBUNITATTOPOGRAFICA SET CAPACITAT = 1 WHERE ID = ?", p1);
        String s = "";
        for (Object m : agu.assignacioTopograficaUIsRevisio(t, u, p1)) {
            s += ((Map) m).get("ID_PRESTATGE") + " ";
        }
        assertEquals(p1 + " " + p2 + " " + p2 + " ", s);
        agu.altaAssignacioTopograficaUIsRevisio(t, new String[] {u[1], u[2]}, p2, "A", "ca", null);
        assertEquals("2", sql("SELECT COUNT(*) FROM AGUTBUITRANSFERENCIA WHERE ID_PRESTATGE = ?", p2));
        agu.altaAssignacioTopograficaUIsRevisio(t, new String[] {u[0]}, p1, "A", "ca", null);
        // Once u[0] occupies p1, the proposal for u[1] starting at p1 goes to p2.
        assertEquals(p2 + "", "" + ((Map) agu.assignacioTopograficaUIsRevisio(t, new String[] {u[1]}, p1).get(0))
                .get("ID_PRESTATGE"));
    }

    @org.junit.Test
    public void volumsUI() throws Exception {
        long t = trf(302, 201, 8003);
        long ui = Long.parseLong(u[0]);
        long v = (Long) agu.obtenirDadesRevisioVolums(t, ui).get(0);
        agu.modificaDadesRevisioVolums(t, ui, f("" + v, "2", "obs"));
        agu.eliminaVolumRevisio(t, ui, v);
        // After removal, the revision list is empty ("[]"), but the AGUTBVOLUM row remains with
        // typology 2, the saved observation and state 4.
        assertEquals("[]2obs4", agu.obtenirDadesRevisioVolums(t, ui)
                + sql("SELECT CONCAT(TIPOLOGIA, OBSERVACIONS, ESTAT) FROM AGUTBVOLUM WHERE ID = ?", v));
    }
}
