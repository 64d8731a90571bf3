/*
 * Tests documentary requests on expedients of archive 300: opening them, moving them between
 * states, and the sheets and listings printed for them. arxivat creates an expedient of 2012,
 * archives it into a new UI and opens a request. oberta reads the open request, canvi moves it
 * between two states, and volum reads the expedient's first volume. Each test uses its own
 * expedient and UI numbers.
 */
package cat.gencat.justicia.agu.ejb;

import static cat.gencat.justicia.agu.ejb.DocumentsTest.error;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Sol·licituds documentals.
 */
public class SollicitudsDocumentalsTest {

    @Test
    public void altaSollicitud() throws Exception {
        AGUEJBLocal agu = Contenidor.agu();
        long id = agu.altaExpedient(300, 6001, (short) 2012, "DP", "u", "ca");
        // A new expedient is in state T; requesting it fails with noArxivat, while number 6999
        // fails because no such expedient exists.
        assertEquals("T", agu.obtenirExpedient(id).get("ESTAT"));
        assertEquals("Retornada", agu.recuperaDescripcionEstadoSolicitud(107L, "ca"));
        error("expedient.noArxivat", () -> alta(6001));
        error("expedient.noExisteix", () -> alta(6999));
        // A newly opened request starts in state 101, and a second one for the same expedient is
        // refused with enCurs.
        assertEquals(101, oberta(arxivat(6003, 6790)).get("ESTAT"));
        error("sollicitud.enCurs", () -> alta(6003));
    }

    @Test
    public void canviEstat() throws Exception {
        AGUEJBLocal agu = Contenidor.agu();
        long id = arxivat(6002, 6789);
        List<Long> ids = Arrays.asList((Long) oberta(id).get("ID"));
        // For state 101 the answer depends on the two flags: true for (true, false) and false for
        // (false, true).
        assertTrue(agu.exiteixenEstatsDesti(true, false, "P", 101, "ca"));
        assertFalse(agu.exiteixenEstatsDesti(false, true, "P", 101, "ca"));
        // Going straight from 101 to 104 is refused, while 101 to 102 and then 102 to 104 is
        // accepted. After 104 the volume is in state 3.
        error("sollicitud.canviEstatNoPermes", () -> canvi(ids, 101, 104));
        canvi(ids, 101, 102);
        canvi(ids, 102, 104);
        assertEquals(3, volum(id).get("ESTAT"));
        String gdo = (String) oberta(id).get("ID_DOCUMENT_GDO");
        agu.obtenirFullsSollicitudsDocumentals(ids, 102L, 105L, null, "ca", null, null, false);
        // The request is already in 104, so a 102 to 104 change is refused, and its text "nova"
        // must not reach the stored document.
        error("sollicitud.canviEstatNoPermes", () -> {
            agu.canviEstatSollicitudsDocumentals(ids, 102L, 104L, "nova", "ca", "u", "200", null, null);
            return null;
        });
        // The regex rejects any "nova" anywhere and requires "paper" before the UI number 6789.
        assertTrue(Contenidor.textPdf(agu.obtenirDocument(200, gdo, "u")).matches("(?s)(?!.*nova).*paper.*6789.*"));
        canvi(ids, 104, 107);
        // Moving from 104 to 107 brings the volume back to state 1.
        assertEquals(1, volum(id).get("ESTAT"));
    }

    @Test
    public void fullsILlistats() throws Exception {
        AGUEJBLocal agu = Contenidor.agu();
        long id = arxivat(6004, 6791);
        List<Long> ids = Arrays.asList((Long) oberta(id).get("ID"));
        Map f = agu.obtenirFullsSollicitudsDocumentals(ids, 102L, 104L, null, "ca", null, null, false);
        assertEquals(6791, ((Map) agu.obtenirEstructuraFullSolcitiud(ids).get(0)).get("NUMERO_UI"));
        // Each of the four PDFs (stored sheet, exit sheets, location listing and volume listing)
        // must contain the UI number 6791.
        for (byte[] pdf : new byte[][] { agu.obtenirDocument(200, (String) f.get(ids.get(0)), "u"),
                agu.obtenirSortidaFullsSollicitud(ids, "ca", null, null),
                agu.obtenirLlistatUbicacions(ids, "107", "P", "ca", null, null),
                agu.obtenirVolumsLlistatUbicacions(Arrays.asList(volum(id).get("ID"))) }) {
            assertTrue(Contenidor.textPdf(pdf).contains("6791"));
        }
    }

    /** Expedient de 2012 arxivat en una UI nova numUI, amb una sol·licitud. */
    private static long arxivat(int numero, int numUI) throws Exception {
        AGUEJBLocal agu = Contenidor.agu();
        long id = agu.altaExpedient(300, numero, (short) 2012, "DP", "u", "ca");
        agu.solicitaArxivar(300, 300, numero, 2012, "DP", "ca");
        // UI id 0 files the expedient into a new UI numbered numUI, type "2" and classification
        // PEN.
        agu.arxivatIndividual(300, 300, 0, "" + id, "u", "P", (short) 1, null, true, true, "2", 0, "PEN",
                numUI, "CAIXA", "AG", "ca");
        alta(numero);
        return id;
    }

    private static Map oberta(long id) throws Exception {
        return Contenidor.agu().obtenirDadesSolicitudDocumentalEnCurs(id, "ca");
    }

    private static Object alta(int numero) throws Exception {
        Contenidor.agu().altaSollicitudDocumental("u", "G", "ca", 300, numero, (short) 2012, "DP", false, "P", null);
        return null;
    }

    private static Object canvi(List<Long> ids, long origen, long desti) throws Exception {
        // Passes no text, user "u" and archive "200"; the states are request state codes such as
        // 101, 102, 104 and 107.
        Contenidor.agu().canviEstatSollicitudsDocumentals(ids, origen, desti, null, "ca", "u", "200", null, null);
        return null;
    }

    private static Map volum(long id) throws Exception {
        // Takes the first entry of the VOLUMS list in the expedient data.
        return (Map) ((List) Contenidor.agu().obtenirDadesVolumExpedient(id, 0, null, "ca").get("VOLUMS")).get(0);
    }
}
