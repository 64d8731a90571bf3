/*
 * Creates dossiers and checks the lookups, the archiving request for one dossier and the filters
 * for bulk requests. It also holds the shared bean and the alta, electronic and falla helpers that
 * the other test classes import statically.
 */
package cat.gencat.justicia.agu.ejb;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

/** Alta, consultes i sol·licitud d'arxivament. */
public class ExpedientsTest {

    /**
     * A single local view is shared by every test here and by the classes that import it.
     */
    static AGUEJBLocal agu;

    static {
        try {
            agu = Contenidor.agu();
        } catch (Exception e) {
            // A static initialiser cannot throw a checked exception, so a failure to start the
            // container is wrapped.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Only JusticiaBusinessException is caught and its message compared to "agu.error." plus the
     * key. Other exceptions and the AssertionError from fail propagate and fail the test.
     */
    static void falla(String clau, ThrowingRunnable r) throws Throwable {
        try {
            r.run();
            fail(clau);
        } catch (JusticiaBusinessException e) {
            assertEquals("agu.error." + clau, e.getMessage());
        }
    }

    /**
     * Creates a dossier in unit 300 with type "DP" and returns its id.
     */
    static long alta(int num, int any) {
        return agu.altaExpedient(300, num, (short) any, "DP", "u", "ca");
    }

    static void electronic(long id) throws Exception {
        // The ELECTRONIC column is set directly in the container database.
        Contenidor.sql("UPDATE AGUTBEXPEDIENT SET ELECTRONIC = 'S' WHERE ID = ?", id);
    }

    @Test
    public void altaIConsulta() throws Throwable {
        long id = alta(2002, 2003);
        Map e = agu.obtenirDadesExpedient(id, "ca");
        Map b = agu.comprovaExpedientArxivat((String) e.get("CODI_BARRES"));
        // A new dossier has class PEN, state "T" and is not archived. The barcode, transfer-id and
        // number/year lookups all resolve to the same id.
        assertEquals(asList("PEN", "T", "Penal", id, "N", id, id), asList(e.get("CLASSE"), e.get("ESTAT"),
                e.get("DESCRIPCIO_CLASSE"), b.get("ID"), b.get("ARXIVAT"),
                agu.obtenirExpedientTra("" + agu.obtenirIdExpedientTra(id)).get("ID"),
                agu.obtenirIdExpedientArxiu("2002", "2003", "300", "DP")));
        // Of the two transfer ids, only -1 is reported as missing, so the list has one entry.
        assertEquals(1, agu.obtenirExpedientsNoExistents(agu.obtenirIdExpedientTra(id) + ",-1").size());
        falla("expedient.noExisteix", () -> agu.obtenirIdExpedientArxiu("1", "2003", "300", "DP"));
        falla("expedient.noExisteix", () -> agu.obtenirDadesGeneralsExpedient(-1L, "ca", "u"));
    }

    @Test
    public void solicitaArxivar() throws Throwable {
        long id = alta(2000, 2003);
        assertTrue(agu.comprovaExpedientArxivable(300, 2000, 2003, "DP", "ca"));
        // Archiving dossier 2001 first creates a UI, and the request for 2000 proposes volume 1 in
        // that UI. Once 2000 is archived, a new request fails with expedient.arxivat.
        long ui = ArxivatTest.arxiva(alta(2001, 2003), 0, 2000);
        Map d = agu.solicitaArxivar(300, 300, 2000, 2003, "DP", "ca");
        assertEquals("[S, {1=Diligències prèvies}, 1, " + ui + "]", asList(((Map) d.get("expedient")).get("ESTAT"),
                d.get("tipologies"), d.get("numVolum"), ((Map) d.get("ui")).get("ID")).toString());
        ArxivatTest.arxiva(id, ui, 0);
        assertTrue(agu.comprovaExpedientArxivat(300, 2000, 2003, "DP"));
        falla("expedient.arxivat", () -> agu.solicitaArxivar(300, 300, 2000, 2003, "DP", "ca"));
        falla("expedient.noExisteix", () -> agu.solicitaArxivar(300, 300, 1, 2003, "DP", "ca"));
    }

    @Test
    public void consultesArxivament() {
        assertEquals(asList("{1=Diligències prèvies}", 8, "CD", "Civil"),
                asList(agu.obtenirTipologiaDocumental(300, 2003, "ca", "PEN", null, null).toString(),
                        agu.obtenirNumVolumDeFormat("CAIXA", "ca").intValue(), agu.obtenirFormatDefecteUI("E", "ca"),
                        agu.obtenirDescripcioClasseGenerica("CIV", "ca")));
    }

    @Test
    public void solicitaArxivarRang() throws Throwable {
        alta(2020, 2003);
        long b = alta(2021, 2003);
        long c = alta(2022, 2003);
        electronic(c);
        // The range 2..1 is inverted and 1..51 is too long, while 1..50 of 2003 passes both checks
        // but matches no dossier that can be archived.
        falla("expedient.rangInvertit", () -> agu.comprovaFiltresArxivatMassiu("300", 2, 1, 2003, "PEN"));
        falla("expedient.rangMassaLlarg", () -> agu.comprovaFiltresArxivatMassiu("300", 1, 51, 2003, "PEN"));
        falla("expedient.noArxivables", () -> agu.comprovaFiltresArxivatMassiu("300", 1, 50, 2003, "PEN"));
        // b and c are passed for the range 2020 to 2029 with mode "P", and the result lists only
        // b. c was marked electronic above.
        List l = (List) agu.solicitaArxivarMassivament("300", 2020, 2029, 2003, "PEN",
                new String[] { "" + b, "" + c }, "ca", "P").get("expedients");
        assertEquals(asList(1, b), asList(l.size(), ((Map) l.get(0)).get("ID")));
    }
}
