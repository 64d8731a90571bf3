/*
 * Tests the bean's volume operations on an expedient that each test registers, asks to archive and
 * archives individually into a new UI before adding a second volume. Results are checked through
 * the bean's own queries and through raw SQL via Contenidor.sql. The fields hold what arxivat sets
 * up, so arxivat must run first in every test. Volume deletion is tried while the UI sits in a
 * transfer and while a documentary request moves through several states.
 */
package cat.gencat.justicia.agu.ejb;

import static cat.gencat.justicia.agu.ejb.Contenidor.sql;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class VolumsTest {

    AGUEJBLocal agu;
    long ui;
    String id;

    void arxivat(int num) throws Exception {
        agu = Contenidor.agu();
        // The expedient id is kept as text because most volume calls take it that way.
        id = "" + agu.altaExpedient(301, num, (short) 2009, "DP", "u", "ca");
        agu.solicitaArxivar(301, 301, num, 2009, "DP", "ca");
        // The UI number passed in is num; modificarVolum later expects "5011" back for ui.
        ui = agu.arxivatIndividual(301, 301, 0, id, "u", "P", (short) 1, null, true, true, "1", 0,
                "PEN", num, "CAIXA", "AG", "ca");
    }

    /**
     * Paper volumes name an existing UI id, and electronic ones give a UI number and a format; the
     * tests pass 0 for whichever one is unused.
     */
    void alta(String suport, int num, long idUI, int numUI, String format) {
        agu.altaVolum(Long.parseLong(id), "1", suport, (short) num, null, idUI, numUI, 0, format,
                "N", "u", 301, 301, (short) 2009, "AG");
    }

    /** El primer (MIN) o el darrer (MAX) volum de l'expedient. */
    String volum(String f) throws Exception {
        // f is placed straight into the query, and only MIN or MAX is passed.
        return sql("SELECT " + f + "(ID) FROM AGUTBVOLUM WHERE ID_EXPEDIENT = ?", id);
    }

    /** Passa la sol·licitud en curs de l'expedient per aquests estats. */
    void sollicitud(long... estats) throws Exception {
        Long s = (Long) agu.obtenirDadesSolicitudDocumentalEnCurs(Long.parseLong(id), "ca").get("ID");
        // Each pair of consecutive states is one change; for example, (101, 102, 104) makes
        // 101→102, then 102→104, and a single state makes no change.
        for (int i = 1; i < estats.length; i++) {
            agu.canviEstatSollicitudsDocumentals(Arrays.asList(s), estats[i - 1], estats[i], null, "ca", "u",
                    "200", null, null);
        }
    }

    @Test
    public void altaIPropostaVolum() throws Exception {
        arxivat(5001);
        alta("E", 2, 0, 5002, "CD");
        Map p = agu.obtenirPropostaNouVolum(id, "PEN", "P", "G", "ca");
        // The proposal is one past the highest number, 2, and names the expedient's UI.
        assertEquals("3 " + ui, p.get("numVolum") + " " + p.get("idUI"));
        assertEquals(2, agu.obtenirVolumNumMaxExpedient(id));
        assertEquals(5002, agu.obtenirDadesVolum(volum("MAX"), "ca").get("NUMERO_UI"));
    }

    @Test
    public void modificarVolum() throws Exception {
        arxivat(5011);
        alta("P", 2, ui, 0, null);
        String v = volum("MAX");
        agu.modificarVolum(v, "1", "5", null, null, "5012", "S", "0", "CAIXA", "N", "u", 301, 301,
                "PEN", (short) 2009, "AG");
        assertEquals("Diligències prèvies", agu.obtenirDadesVolum(v, "ca").get("DESCRIPCIO_TIPOLOGIA"));
        agu.modificarVolum(v, "1", "5", null, "" + ui, null, null, null, null, "", "u", 0, 0, null,
                (short) 0, "AG");
        // The volume moves back to ui, numbered 5011, and UI 5012 is left in state B.
        assertEquals("5011B", agu.obtenirDadesVolum(v, "ca").get("NUMERO_UI")
                + sql("SELECT ESTAT FROM AGUTBUI WHERE NUMERO = 5012"));
    }

    @Test
    public void eliminarVolum() throws Exception {
        arxivat(5031);
        alta("P", 2, ui, 0, null);
        long v1 = Long.parseLong(volum("MIN"));
        // This is false while the expedient has two volumes and true once the second is deleted.
        assertFalse(agu.comprobaEsborrarExpedient(v1));
        assertTrue(agu.eliminarVolum(Long.parseLong(volum("MAX")), "u"));
        assertTrue(agu.comprobaEsborrarExpedient(v1));
        long t = agu.altaTransferenciaEntrada("G", (short) 2009, "1", 301, null, null, 200, "u");
        agu.altaUIsTransferencia(t, new String[] { "" + ui }, "u", 2);
        // Deletion is refused while the UI is in a transfer.
        assertFalse(agu.eliminarVolum(v1, "u"));
        agu.eliminaUITransferencia(t, ui);
        agu.altaSollicitudDocumental("u", "G", "ca", 301, 5031, (short) 2009, "DP", false, "P", null);
        sollicitud(101, 102, 104);
        // It is also refused while the request is at state 104.
        assertFalse(agu.eliminarVolum(v1, "u"));
        agu.altaUIsTransferencia(t, new String[] { "" + ui }, "u", 2);
        sollicitud(104, 107);
        assertFalse(agu.eliminarVolum(v1, "u"));
        agu.eliminaUITransferencia(t, ui);
        // With the UI out of the transfer, deletion succeeds even though the request is at 107.
        assertTrue(agu.eliminarVolum(v1, "u"));
        assertEquals("SB", sql("SELECT E.ESTAT || U.ESTAT FROM AGUTBEXPEDIENT E, AGUTBUI U WHERE E.ID = ? AND U.ID = ?", id, ui));
    }

    @Test
    public void numerosVolum() throws Exception {
        arxivat(5021);
        alta("E", 2, 0, 5022, "CD");
        assertTrue(agu.comprobaExistenciaVolumPaper(id, "1"));
        assertFalse(agu.comprobaExistenciaVolumPaper(id, "2"));
        // Volume 2 is electronic, so the paper check fails while the format check passes.
        assertTrue(agu.comprobaExistenciaVolumTipusFormat(id, "2"));
    }
}
