/*
 * Checks that the deployed bean answers from the container's seeded data. It covers parameter and
 * archive-type lookups, the check that a unit is configured for an archive type, and the links
 * between units. Each test gets its own local view from Contenidor.agu().
 */
package cat.gencat.justicia.agu.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

/**
 * Desplegament de l'AGUEJB i les BO de propietats i d'unitats.
 */
public class AGUEJBArrencadaTest {

    @Test
    public void propietats() throws Exception {
        AGUEJBLocal agu = Contenidor.agu();
        assertEquals("T", agu.obtenirTipusArxiu("AT"));
        assertEquals("50", agu.obtenirParametreUnic("MAX_ARXIVAT_MASSIU"));
        // The same parameter and key return "A" when the flag is true and null when it is false.
        assertEquals("D", agu.obtenirParametreMultiValor("TIPUS_NUMERACIO", "T", true));
        assertEquals("A", agu.obtenirParametreMultiValor("TIPUS_NUMERACIO", "C", true));
        assertNull(agu.obtenirParametreMultiValor("TIPUS_NUMERACIO", "C", false));
    }

    @Test
    public void comprovacioParametritzacio() throws Exception {
        AGUEJBLocal agu = Contenidor.agu();
        agu.comprovacioParametritzacio("200", "T");
        // Unit 200 passed with type "T" just above, but here it is paired with "G", and unit 999
        // with "T". Both cases must be rejected with the same message key.
        for (String[] cas : new String[][] { { "200", "G" }, { "999", "T" } }) {
            try {
                agu.comprovacioParametritzacio(cas[0], cas[1]);
                // This line is reached only if no exception was thrown, and the failure message
                // shows the offending pair.
                fail(Arrays.toString(cas));
            } catch (JusticiaBusinessException e) {
                assertEquals("agu.error.unitat.noParametritzada", e.getMessage());
            }
        }
    }

    @Test
    public void unitats() throws Exception {
        AGUEJBLocal agu = Contenidor.agu();
        assertEquals("AT", agu.obtenirTipusiDescUnitat(200, "ca").get("tipus"));
        assertEquals("Arxiu Territorial de Barcelona",
                agu.obtenirTipusiDescUnitat(200, "ca").get("descripcio"));
        // Under type "G", unit 300 maps to archive 200 and is marked as determined, while 303 is
        // not. Archive 200 lists exactly 300 and 301, in that order.
        assertEquals(Integer.valueOf(200), agu.obtenirArxiuDestiAdscrit(300, "G"));
        assertTrue(agu.obtenirDeterminacioArxiuDestiAdscrit(300, "G"));
        assertFalse(agu.obtenirDeterminacioArxiuDestiAdscrit(303, "G"));
        assertEquals(Arrays.asList(300, 301),
                agu.obtenirUnitatsGestoresAdscrites(200, "G"));
    }
}
