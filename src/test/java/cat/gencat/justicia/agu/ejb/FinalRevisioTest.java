/*
 * Tests how the revision of an incoming transfer is finished. They reuse the static helpers and
 * state of RevisioTransferenciesTest: trf, error, respon, f, the shared agu and the UI id array u.
 * Each test first calls prepara. It builds an accepted transfer into archive 200 and a deposit
 * with one shelf, keeping their ids in t, d and p. Then it marks the UIs revised, places them on
 * the shelf and calls fi. estat reads the transfer state from the database and appends the count
 * of pending signature requests with sheet type 2.
 */
package cat.gencat.justicia.agu.ejb;

import static cat.gencat.justicia.agu.ejb.RevisioTransferenciesTest.*;
import static cat.gencat.justicia.agu.ejb.Contenidor.sql;
import static org.junit.Assert.*;

public class FinalRevisioTest {

    /**
     * Set by prepara and read by every other method here, so prepara must run first in each test.
     */
    long t, d, p;

    void prepara(String codi, int... n) throws Exception {
        t = trf(301, 200, n);
        d = agu.altaUnitat(200, 1, codi, "S", null, null, "u");
        // The shelf takes d as its parent argument; the numbering key checked later is built from
        // d, not p.
        p = agu.altaUnitat(200, 4, "1", "S", d, null, "u");
    }

    void revisa(String r) throws Exception {
        // Each UI in the shared u gets a row {id, null, r, null} from f, saved one call per UI.
        for (String ui : u) {
            agu.modificaDadesRevisioUIs(t, f(ui, null, r, null));
        }
    }

    void fi(long estat, String usuari) throws Exception {
        agu.finalitzaRevisioTransferencia(t, estat, usuari, usuari, 200, "ca", "T", "D", null, null);
    }

    String estat() throws Exception {
        // State and pending count are joined as text: state 304 with no request gives "3040",
        // state 306 with one request gives "3061".
        return sql("SELECT ESTAT FROM AGUTBTRANSFERENCIA WHERE ID = ?", t) + sql("SELECT COUNT(*) FROM"
                + " AGUTBPETICIOSIGNATURA WHERE ESTAT = 'PENDENT' AND TIPUS_FULL = 2 AND ID_TRANSFERENCIA = ?", t);
    }

    @org.junit.Test
    public void finalitzaRevisio() throws Exception {
        prepara("R12F", 8501, 8502);
        // The second UI's volume is forced to state 3; the last assertion checks that finishing
        // leaves it at 3.
        sql("UPDATE AGUTBVOLUM SET ESTAT = 3 WHERE ID_UI = ?", u[1]);
        // Opens a documentary request on expedient 8501, so the join on AGUTBSOLLICITUD below
        // finds a row whose responsible archive is expected to be 200.
        agu.altaSollicitudDocumental("u", "G", "ca", 301, 8501, (short) 2016, "DP", false, "P", null);
        error("uiNoRevisada", () -> fi(304, "signant"));
        revisa("S");
        error("uiSensePrestatge", () -> fi(304, "signant"));
        // Both UIs get the number 8502, so finishing fails with "Repetit 8502" until u[0] is
        // renumbered to 8503.
        agu.altaAssignacioTopograficaUIsRevisio(t, u, p, "D", "ca", new String[] {"8502", "8502"});
        error("Repetit 8502", () -> fi(304, "signant"));
        agu.renumeracioUIs("" + t, f(u[0], "8503"));
        revisa("S");
        error("carrec", () -> fi(304, "auxiliar"));
        // The rejected calls leave the transfer in state 304 with no pending request.
        assertEquals("3040", estat());
        fi(304, "signant");
        assertEquals("3061", estat());
        // The expected value joins archive 200, number 8503, key "200-"+d+"-P", shelf p, volume
        // state 1, expedient archive 200 and request archive 200.
        assertEquals("2008503200-" + d + "-P" + p + "1200200", sql("SELECT CONCAT(U.ID_ARXIU, U.NUMERO, CLAU_NUMERACIO,"
                + " ID_UNITAT_TOPOGRAFICA, V.ESTAT, E.ID_ARXIU, ID_ARXIU_RESPONSABLE) FROM AGUTBUI U JOIN AGUTBVOLUM V"
                + " ON V.ID_UI = U.ID JOIN AGUTBEXPEDIENT E ON E.ID = V.ID_EXPEDIENT JOIN AGUTBSOLLICITUD S"
                + " ON S.ID_EXPEDIENT = E.ID WHERE U.ID = ?", u[0]));
        assertEquals("3", sql("SELECT ESTAT FROM AGUTBVOLUM WHERE ID_UI = ?", u[1]));
    }

    @org.junit.Test
    public void finalitzaEnEstat306() throws Exception {
        prepara("R12G", 8504);
        revisa("S");
        agu.altaAssignacioTopograficaUIsRevisio(t, u, p, "D", "ca", null);
        fi(304, "signant");
        // After the rejection the state is 306 with no pending request, and finishing again from
        // 306 is allowed.
        respon(t, "REBUTJAT");
        assertEquals("3060", estat());
        revisa("N");
        fi(306, "signant");
        assertEquals("3061", estat());
        respon(t, "SIGNAT");
        assertEquals("3070", estat());
        // The revision document text must end with "N", the flag last set by revisa("N").
        assertTrue(Contenidor.textPdf(agu.obtenirDocumentTransferencia(t, "u", "R")).endsWith("N\n"));
    }

    @org.junit.Test
    public void comprovaUIsFinalRevisio() throws Exception {
        prepara("R12H", 8505);
        // comprovaUIsFinalRevisio runs the same first two checks as finishing, in the same order:
        // unrevised UIs, then UIs without a shelf.
        error("uiNoRevisada", () -> agu.comprovaUIsFinalRevisio(t, "T", "ca"));
        revisa("S");
        error("uiSensePrestatge", () -> agu.comprovaUIsFinalRevisio(t, "T", "ca"));
        agu.altaAssignacioTopograficaUIsRevisio(t, u, p, "D", "ca", null);
        agu.comprovaUIsFinalRevisio(t, "T", "ca");
    }
}
