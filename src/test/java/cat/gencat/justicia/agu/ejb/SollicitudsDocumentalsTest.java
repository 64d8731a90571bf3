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
        assertEquals("T", agu.obtenirExpedient(id).get("ESTAT"));
        assertEquals("Retornada", agu.recuperaDescripcionEstadoSolicitud(107L, "ca"));
        error("expedient.noArxivat", () -> alta(6001));
        error("expedient.noExisteix", () -> alta(6999));
    }

    @Test
    public void canviEstat() throws Exception {
        AGUEJBLocal agu = Contenidor.agu();
        long id = agu.altaExpedient(300, 6002, (short) 2012, "DP", "u", "ca");
        agu.solicitaArxivar(300, 300, 6002, 2012, "DP", "ca");
        agu.arxivatIndividual(300, 300, 0, "" + id, "u", "P", (short) 1, null, true, true, "2", 0, "PEN",
                6789, "CAIXA", "AG", "ca");
        alta(6002);
        error("sollicitud.enCurs", () -> alta(6002));
        Map s = agu.obtenirDadesSolicitudDocumentalEnCurs(id, "ca");
        List<Long> ids = Arrays.asList((Long) s.get("ID"));
        assertTrue(agu.exiteixenEstatsDesti(true, false, "P", 101, "ca"));
        assertFalse(agu.exiteixenEstatsDesti(false, true, "P", 101, "ca"));
        error("sollicitud.canviEstatNoPermes", () -> canvi(ids, 101, 104));
        canvi(ids, 101, 102);
        canvi(ids, 102, 104);
        assertEquals(3, volum(id).get("ESTAT"));
        s = agu.obtenirDadesSolicitudDocumentalEnCurs(id, "ca");
        canvi(ids, 104, 107);
        assertEquals(1, volum(id).get("ESTAT"));
        for (byte[] pdf : new byte[][] { agu.obtenirDocument(200, (String) s.get("ID_DOCUMENT_GDO"), "u"),
                agu.obtenirSortidaFullsSollicitud(ids, "ca", null, null),
                agu.obtenirLlistatUbicacions(ids, "107", "P", "ca", null, null),
                agu.obtenirVolumsLlistatUbicacions(Arrays.asList(volum(id).get("ID"))) }) {
            assertTrue(Contenidor.textPdf(pdf).contains("6789"));
        }
    }

    private static Object alta(int numero) throws Exception {
        Contenidor.agu().altaSollicitudDocumental("u", "G", "ca", 300, numero, (short) 2012, "DP", false, "P", null);
        return null;
    }

    private static Object canvi(List<Long> ids, long origen, long desti) throws Exception {
        Contenidor.agu().canviEstatSollicitudsDocumentals(ids, origen, desti, null, "ca", "u", "200", null, null);
        return null;
    }

    private static Map volum(long id) throws Exception {
        return (Map) ((List) Contenidor.agu().obtenirDadesVolumExpedient(id, 0, null, "ca").get("VOLUMS")).get(0);
    }
}
