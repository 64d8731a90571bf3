/*
 * Tests installation units (UIs): numbering keys, number lookups, saving, removal and the states
 * that block changes. uis creates the shared shelf and three UIs once, the first time any test
 * needs them, and keeps their ids in static fields. Tests then look them up by number or reuse
 * them. error checks that saving a UI as number 4001 without a shelf fails with a given key.
 */
package cat.gencat.justicia.agu.ejb;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Unitats d'instal·lació. */
public class UnitatsInstalacioTest {

    /**
     * Year 2007, classification PEN and format CAIXA of the test UIs. y and n are the text forms
     * of the year and UI number.
     */
    private static final short a = 2007;
    private static final String c = "PEN", f = "CAIXA", y = "2007", n = "4001";
    /**
     * Static so they survive between test instances. dip is the level 1 deposit and p the level 4
     * shelf. g1 and g2 are UIs 4001 and 4002 of archive 300, and d1 is UI 4001 of archive 200.
     */
    private static long dip, p, g1, g2, d1;
    private AGUEJBLocal agu;

    /** Un cop: el prestatge U61-U64, les UIs 4001 i 4002 de l'arxiu 300 i la 4001 del 200 al prestatge. */
    private void uis() throws Exception {
        agu = Contenidor.agu();
        // p stays 0 until the first run, so the units and UIs are created only once per run.
        if (p == 0) {
            p = dip = agu.altaUnitat(200, 1, "U61", "S", null, null, "u");
            for (int i = 2; i <= 4; i++) {
                // Each level takes the previous unit as parent, so p ends as U64 with signature
                // U61-U62-U63-U64.
                p = agu.altaUnitat(200, i, "U6" + i, "S", p, null, "u");
            }
            g1 = agu.altaUI(300, 300, a, 4001, "P", "S", c, 0, "u", f, "AG");
            g2 = agu.altaUI(300, 300, a, 4002, "P", "S", c, 0, "u", f, "AG");
            // d1 reuses number 4001 in archive 200 and sits on shelf p.
            d1 = agu.altaUI(200, 300, a, 4001, "P", "S", c, p, "u", f, "AT");
        }
    }

    @Test
    public void altaMovimentIBaixaUI() throws Exception {
        uis();
        // With no shelf the key is archive-year-classification-type; once the UI is on shelf p it
        // becomes "200-"+dip+"-P", built from the deposit.
        assertEquals("300-2007-PEN-P", agu.obtenirClauNumeracio("G", 300, 300, a, c, "P", 0));
        long u = agu.altaUI(200, 300, a, 4003, "P", "S", c, 0, "u", f, "AT");
        // Moves the new UI to shelf p and renumbers it 4004.
        agu.desaUI(p, u, "4004", "LLIGALL", 0, "N", "T", "u", "P");
        Map ui = agu.obtenirDadesUI("" + u);
        assertEquals("200-" + dip + "-P", ui.get("CLAU_NUMERACIO"));
        assertEquals("U61-U62-U63-U64 4004", ui.get("SIGNATURA") + " " + ui.get("NUMERO"));
        // Here, saving this UI as 4001 with no shelf fails with numeroExisteix.
        error(u, "agu.error.ui.numeroExisteix");
        agu.tractamentUIBuida(u, "G", "u6");
        // tractamentUIBuida records the given user as the removal user.
        assertEquals("u6", agu.obtenirDadesUI("" + u).get("USUARI_BAIXA"));
    }

    @Test
    public void numeracioUIs() throws Exception {
        uis();
        String s = "" + p;
        // is requires exactly one row with that ID: the highest number for 300/2007/PEN/P is 4002,
        // i.e. g2.
        is(g2, agu.obtenirNumMaxUI(300, 300, y, c, "ca", "P"));
        is(g1, agu.obtenirSiExisteixNumeroUI("300", "300", y, c, "P", n, null, null, null));
        is(g1, agu.obtenrSiExisteixNumeroUI("300", "300", y, c, "P", n, null, null));
        is(g1, agu.obtenirSiExisteixNumeroUIContingut("300", "300", y, c, "P", n));
        // Lookups scoped to archive 200, or to the deposit and shelf, find d1 rather than g1.
        is(d1, agu.obtenirSiExisteixNumeroUIDeposito("200", "P", n, "4", s));
        is(d1, agu.obtenirSiExisteixNumeroUISenseAmbit(200, 300, y, c, "P", n, null, "ca"));
        is(d1, agu.obtenirUIDipositAmbTopografica(200, 300, y, c, "P", n, s, "ca"));
        assertTrue(agu.comprovaExistenciaUI("300", 4002, 2007, "P", true, "ca", c, "300"));
    }

    @Test
    public void estatsUIAmbVolum() throws Exception {
        uis();
        String id = "" + g2;
        long e = agu.altaExpedient(300, 4100, a, "DP", "u", "ca");
        // Files the new expedient into the existing UI g2 instead of a new one.
        agu.arxivatIndividual(300, 300, g2, "" + e, "u", "P", (short) 1, null, true, false, "1", 0, c, 0,
                f, "AG", "ca");
        agu.tractamentUIBuida(g2, "G", "u");
        // The UI still lists its one volume after tractamentUIBuida.
        assertEquals(1, ((List) agu.obtenirDadesUI(id).get("VOLUMS")).size());
        assertTrue(agu.obtenirSiUIModificable("300", "G", g2));
        // Putting the expedient in state V marks the UI as under evaluation and no longer
        // modifiable, and saving it fails with noModificable.
        Contenidor.sql("UPDATE AGUTBEXPEDIENT SET ESTAT = 'V' WHERE ID = ?", e);
        assertTrue(agu.obtenirSiUIEnExpedienteEnEvaluacion(id));
        assertFalse(agu.obtenirSiUIModificable("300", "G", g2));
        error(g2, "agu.error.ui.noModificable");

        long t = agu.altaTransferenciaEntrada("G", a, "1", 300, null, null, 200, "u");
        // Once g2 is in a transfer from 300 to 200, it shows both as an incoming transfer for 200
        // and an outgoing one for 300.
        agu.altaUIsTransferencia(t, new String[] { id }, "u", 2);
        assertTrue(agu.obtenirSiUIEnTrasllatPendent(id));
        assertTrue(agu.obtenirSiExisteixTransferenciaEntradaPerUI("200", id));
        assertTrue(agu.obtenirSiExisteixTransferenciaSortidaPerUI("300", id, 0));
    }

    @Test
    public void textos() throws Exception {
        agu = Contenidor.agu();
        assertEquals("Arxiu Central", agu.descripcionUnitatGestora("100", "ca"));
        assertEquals("Judici ordinari", agu.descripcionTipologiaDocomental(3, "ca"));
    }

    private static void is(long id, List files) {
        // Exactly one row is required, and its ID must equal the expected id.
        assertEquals(1, files.size());
        assertEquals(id, ((Map) files.get(0)).get("ID"));
    }

    private void error(long id, String clau) {
        assertEquals(clau, assertThrows(Exception.class,
                () -> agu.desaUI(0, id, "4001", null, 0, "S", "T", "u", "P")).getMessage());
    }
}
