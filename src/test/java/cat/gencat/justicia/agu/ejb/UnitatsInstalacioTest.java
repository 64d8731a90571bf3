package cat.gencat.justicia.agu.ejb;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Unitats d'instal·lació. */
public class UnitatsInstalacioTest {

    private AGUEJBLocal agu;

    @Test
    public void cicleUI() throws Exception {
        agu = Contenidor.agu();
        long dip = agu.altaUnitat(200, 1, "U61", "S", null, null, "u");
        Long p = dip;
        for (int n = 2; n <= 4; n++) {
            p = agu.altaUnitat(200, n, "U6" + n, "S", p, null, "u");
        }
        short a = 2007;
        String c = "PEN", f = "CAIXA", y = "2007", n = "4001", s = "" + p;
        assertEquals("300-2007-PEN-P", agu.obtenirClauNumeracio("G", 300, 300, a, c, "P", 0));
        long g1 = agu.altaUI(300, 300, a, 4001, "P", "S", c, 0, "u", f, "AG");
        long g2 = agu.altaUI(300, 300, a, 4002, "P", "S", c, 0, "u", f, "AG");
        long d1 = agu.altaUI(200, 300, a, 4001, "P", "S", c, 0, "u", f, "AT");
        agu.desaUI(p, d1, n, "LLIGALL", 0, "N", "T", "u", "P");
        Map ui = agu.obtenirDadesUI("" + d1);
        assertEquals("200-" + dip + "-P", ui.get("CLAU_NUMERACIO"));
        assertEquals("U61-U62-U63-U64", ui.get("SIGNATURA"));

        is(g2, agu.obtenirNumMaxUI(300, 300, y, c, "ca", "P"));
        is(g1, agu.obtenrSiExisteixNumeroUI("300", "300", y, c, "P", n, null, null));
        is(g1, agu.obtenirSiExisteixNumeroUIContingut("300", "300", y, c, "P", n));
        is(d1, agu.obtenirSiExisteixNumeroUIDeposito("200", "P", n, "4", s));
        is(d1, agu.obtenirSiExisteixNumeroUISenseAmbit(200, 300, y, c, "P", n, null, "ca"));
        is(d1, agu.obtenirUIDipositAmbTopografica(200, 300, y, c, "P", n, s, "ca"));
        assertTrue(agu.comprovaExistenciaUI("300", 4002, 2007, "P", true, "ca", c, "300"));

        error(g2, "agu.error.ui.numeroExisteix");

        agu.tractamentUIBuida(g1, "G", "u6");
        assertEquals("u6", agu.obtenirDadesUI("" + g1).get("USUARI_BAIXA"));
        assertEquals("Arxiu Central", agu.descripcionUnitatGestora("100", "ca"));
        assertEquals("Judici ordinari", agu.descripcionTipologiaDocomental(3, "ca"));

        long e = agu.altaExpedient(300, 4100, a, "DP", "u", "ca");
        agu.arxivatIndividual(300, 300, g2, "" + e, "u", "P", (short) 1, null, true, false, "1", 0, c, 0,
                f, "AG", "ca");
        String id = "" + g2;
        agu.tractamentUIBuida(g2, "G", "u");
        assertEquals(1, ((List) agu.obtenirDadesUI(id).get("VOLUMS")).size());
        Contenidor.sql("UPDATE AGUTBEXPEDIENT SET ESTAT = 'V' WHERE ID = ?", e);
        error(g2, "agu.error.ui.noModificable");

        long t = agu.altaTransferenciaEntrada("G", a, "1", 300, null, null, 200, "u");
        agu.altaUIsTransferencia(t, new String[] { id }, "u", 2);
        assertTrue(agu.obtenirSiUIEnTrasllatPendent(id));
        assertTrue(agu.obtenirSiExisteixTransferenciaEntradaPerUI("200", id));
        assertTrue(agu.obtenirSiExisteixTransferenciaSortidaPerUI("300", id, 0));
    }

    private static void is(long id, List files) {
        assertEquals(1, files.size());
        assertEquals(id, ((Map) files.get(0)).get("ID"));
    }

    private void error(long id, String clau) {
        assertEquals(clau, assertThrows(Exception.class,
                () -> agu.desaUI(0, id, "4001", null, 0, "S", "G", "u", "P")).getMessage());
    }
}
