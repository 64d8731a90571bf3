/*
 * Holds the archiving helpers that ExpedientsTest uses and tests built on them. It reuses the
 * shared bean and falla from ExpedientsTest through static import. Every test creates its own
 * dossier numbers so that tests sharing one in-memory database do not collide.
 */
package cat.gencat.justicia.agu.ejb;

import static cat.gencat.justicia.agu.ejb.ExpedientsTest.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Arxivament en UI i consultes de volums. */
public class ArxivatTest {

    /**
     * Passing ui 0 also sets the "new UI" flag, so a new UI numbered numUI is created; otherwise
     * the dossier joins UI ui. Either way the UI id comes back.
     */
    static long arxiva(long id, long ui, int numUI) throws Exception {
        return agu.arxivatIndividual(300, 300, ui, "" + id, "u", "P", (short) 1, null, true, ui == 0, "1", 0, "PEN",
                numUI, "CAIXA", "AG", "ca");
    }

    /**
     * Returns the i-th entry of the dossier's VOLUMS list, and throws if the dossier has fewer
     * volumes.
     */
    static Map volum(long id, int i) {
        return (Map) ((List) agu.obtenirDadesVolumExpedient(id, 0, "G", "ca").get("VOLUMS")).get(i);
    }

    /** Alta del volum (a una UI nova 2001 si ui és 0) o només la comprovació. */
    static void altaVolum(String num, long id, long ui, boolean comprova) throws Exception {
        // The origin is "N" for a new UI and "E" for an existing one. Both branches pass identical
        // arguments; only the called method differs.
        String o = ui == 0 ? "N" : "E";
        if (comprova) {
            agu.comprovaAltaVolumExpedient(num, "P", "G", "PEN", "2004", null, o, "" + id, "300", ui, null, "2001",
                    "0", "CAIXA", true, "u", "AG", "300");
        } else {
            agu.altaVolumExpedient(num, "P", "G", "PEN", "2004", null, o, "" + id, "300", ui, null, "2001", "0",
                    "CAIXA", true, "u", "AG", "300");
        }
    }

    @Test
    public void arxivaUnExpedient() throws Throwable {
        long a = alta(2100, 2004);
        long ui = arxiva(a, 0, 2000);
        // A second dossier archived into the existing UI, with numUI 0, gets the same UI id back.
        // Archiving a again then fails because its volume already exists.
        assertEquals(ui, arxiva(alta(2103, 2004), ui, 0));
        falla("volum.existeix", () -> arxiva(a, ui, 0));
        Map e = agu.obtenirDadesExpedient(a, "ca");
        assertEquals(asList("A", 300, ui), asList(e.get("ESTAT"), e.get("ID_ARXIU"), volum(a, 0).get("ID_UI")));
    }

    @Test
    public void arxivaDiversosEnUnaUI() throws Exception {
        long b = alta(2131, 2004);
        long c = alta(2132, 2004);
        // Both ids go in one comma-separated string, and the list returned keeps their order. With
        // ui 0 and number 2005, c ends up in UI 2005 with the same ID_UI as b.
        assertEquals(asList(b, c), agu.arxivatMassiu(300, 300, 0, b + "," + c, "u", "P", (short) 1, null, true, true,
                "1", 0, "PEN", 2005, "CAIXA", "AG", "ca"));
        assertEquals(asList(2005, volum(b, 0).get("ID_UI")), asList(volum(c, 0).get("NUMERO_UI"),
                volum(c, 0).get("ID_UI")));
    }

    @Test
    public void afegeixVolum() throws Throwable {
        long a = alta(2101, 2004);
        long ui = arxiva(a, 0, 2002);
        // A dossier that was created but never archived cannot receive a volume. Volume "1"
        // already exists for a from the arxiva call.
        falla("expedient.noArxivat", () -> altaVolum("1", alta(2102, 2004), ui, false));
        falla("volum.existeix", () -> altaVolum("1", a, ui, true));
        altaVolum("2", a, ui, true); // només comprova: l'alta del 2 no falla
        altaVolum("2", a, ui, false);
        // Volume 3 goes to a new UI, which altaVolum always numbers 2001. So the third volume has
        // NUM_VOLUM 3 and NUMERO_UI 2001, while volumes 1 and 2 share ui.
        altaVolum("3", a, 0, false);
        Map v = volum(a, 2);
        assertEquals(asList(ui, ui, 3, 2001, 1), asList(volum(a, 0).get("ID_UI"), volum(a, 1).get("ID_UI"),
                v.get("NUM_VOLUM"), v.get("NUMERO_UI"), v.get("TIPOLOGIA")));
    }

    @Test
    public void consultaVolumsPrestecsITransferencies() throws Exception {
        long a = alta(2130, 2004);
        long b = alta(2133, 2004);
        long c = alta(2134, 2004);
        arxiva(a, 0, 2004);
        // b opens a new UI numbered 2006, and c is archived into that same UI.
        arxiva(c, arxiva(b, 0, 2006), 0);
        List<Long> ids = asList(a, b, c);
        // The request targets dossier number 2130 of 2004, which is a, so b has no request in
        // progress.
        agu.altaSollicitudDocumental("u", "G", "ca", 300, 2130, (short) 2004, "DP", false, "P", null);
        assertNull(agu.obtenirDadesSolicitudDocumentalEnCurs(b, "ca"));
        List<Long> s = asList((Long) agu.obtenirDadesSolicitudDocumentalEnCurs(a, "ca").get("ID"));
        // The request moves from state 101 to 102 and then to 104. After that, only a is reported
        // as delivered and its volume state reads 3.
        agu.canviEstatSollicitudsDocumentals(s, 101L, 102L, null, "ca", "u", "300", null, null);
        agu.canviEstatSollicitudsDocumentals(s, 102L, 104L, null, "ca", "u", "300", null, null);
        assertEquals(asList(a), agu.comprovaExpedientsSolicitudDocumentalEntrega(ids));
        assertEquals(3, volum(a, 0).get("ESTAT"));
        // b's UI is transferred from archive 300 to 200. c shares that UI, so both b and c show up
        // as outgoing from 300 and incoming to 200, and a does not.
        agu.altaUIsTransferencia(agu.altaTransferenciaEntrada("T", (short) 2004, "1", 300, null, null, 200, "u"),
                new String[] { "" + volum(b, 0).get("ID_UI") }, "u", 2);
        assertEquals(asList(b, c), agu.obtenirSiExpedientsTranferenciaSortida(300, ids));
        assertEquals(asList(b, c), agu.obtenirSiExpedientsTranferenciaEntrada(200, ids));
    }
}
