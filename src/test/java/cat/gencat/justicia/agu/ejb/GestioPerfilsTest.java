/*
 * Tests menu options, listings and group-to-profile associations against the profile data. codis
 * turns the returned rows into one string of codes.
 */
package cat.gencat.justicia.agu.ejb;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Test;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

/**
 * Perfils i opcions dels grups GUS.
 */
public class GestioPerfilsTest {

    /**
     * Each row is a String array. The code in slot 0 is followed by slot 2 when present, then a
     * space: rows {"1",x,"N"} and {"2",x,"S"} give "1N 2S ".
     */
    private static String codis(List<?> files) {
        String t = "";
        for (Object f : files) {
            String[] r = (String[]) f;
            t += r[0] + (r.length > 2 ? r[2] : "") + " ";
        }
        return t;
    }

    @Test
    public void menu() throws Exception {
        AGUEJBLocal agu = Contenidor.agu();
        List<?> m = agu.obtenirAccesOpcionsMenu(asList(1), "G", "AG", "es", false);
        // With "es" the labels are Spanish, as the next assertion shows.
        assertEquals("ARXIVAR TRANSFERIR PERFILS SOLLICITAR ", codis(m));
        assertEquals("Archivar expedientes", ((String[]) m.get(0))[1]);
        assertEquals("ARXIVAR SOLLICITAR ",
                codis(agu.obtenirAccesOpcionsMenu(asList(2, 3), "G", "AG", "ca", true)));
        try {
            // Group 4 has no profiles at this point, and group 9 is given too, so the call must
            // fail with grupsSensePerfil.
            agu.obtenirAccesOpcionsMenu(asList(4, 9), "G", "AG", "ca", false);
            fail();
        } catch (JusticiaBusinessException e) {
            assertEquals("agu.error.perfil.grupsSensePerfil", e.getMessage());
        }
    }

    @Test
    public void llistats() throws Exception {
        assertEquals("INVENTARI REVISIO_AVALUACIO ",
                codis(Contenidor.agu().obtenirLlistats(asList(1, 3), "C", "AC", "ca")));
    }

    @Test
    public void administracio() throws Exception {
        AGUEJBLocal agu = Contenidor.agu();
        assertEquals("Arxiver", ((String[]) agu.obtenirTradPerfils("ca").get(1))[1]);
        assertEquals(asList("2"), agu.obtenirPerfils((short) 2));
        // finally resets group 4 to no profiles, even when an assertion fails, since the menu test
        // expects group 4 without profiles.
        try {
            agu.modificaAssociacioGrupPerfil((short) 4, new String[] { "2", "3" });
            assertEquals(asList("2", "3"), agu.obtenirPerfils((short) 4));
            // Every profile 1 to 3 is listed, flagged S when it is linked to group 4 and N
            // otherwise.
            assertEquals("1N 2S 3S ", codis(agu.obtenirConfiguracioPerfils((short) 4, "ca")));
            assertEquals("INVENTARI LLISTAT_UI ",
                    codis(agu.obtenirLlistats(asList(4, 9), "T", "AT", "es")));
        } finally {
            agu.modificaAssociacioGrupPerfil((short) 4, new String[0]);
        }
        assertEquals(asList(), agu.obtenirPerfils((short) 4));
    }
}
