/*
 * Exercises the topographic-unit tree and incidence operations of the bean that Contenidor
 * supplies. Units are created level by level under a parent, then checked for existence and
 * duplicates, renamed, and deleted. Incidences are added, changed and removed. Expected failures
 * are matched on the message key of the JusticiaBusinessException thrown. Each test builds its own
 * branch under a different level-1 code.
 */
package cat.gencat.justicia.agu.ejb;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.sql.Date;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import cat.gencat.agu.model.Agutbincidencia;
import cat.gencat.justicia.common.util.JusticiaBusinessException;

/**
 * Unitats topogràfiques i incidències.
 */
public class UnitatsTopografiquesTest {

    private final AGUEJBLocal agu = Contenidor.agu();

    public UnitatsTopografiquesTest() throws Exception {
    }

    private static void error(String c, ThrowingRunnable r) {
        // Asserts that r throws JusticiaBusinessException with the key for c; for example,
        // "existeix" must give "agu.error.unitatTopografica.existeix".
        assertEquals("agu.error.unitatTopografica." + c, assertThrows(JusticiaBusinessException.class, r).getMessage());
    }

    /**
     * Builds a four-level chain in which each unit past level 1 has the previous one as parent,
     * and returns the ids root first.
     */
    private long[] branca(String diposit) throws Exception {
        long d = agu.altaUnitat(100, 1, diposit, "S", null, null, "t");
        long p = agu.altaUnitat(100, 2, "T4P", "S", d, null, "t");
        long m = agu.altaUnitat(100, 3, "T4M", "S", p, null, "t");
        return new long[] { d, p, m, agu.altaUnitat(100, 4, "T4S", "S", m, null, "t") };
    }

    @Test
    public void arbre() throws Exception {
        long[] u = branca("T4D");
        long d = u[0], p = u[1], m = u[2], s = u[3];
        agu.altaUnitat(100, 3, "T4L", "N", p, null, "t");
        assertTrue(agu.existeixUnitat(100, 2, "T4P", d));
        // The parent is part of the match, so the same code with no parent is not found.
        assertFalse(agu.existeixUnitat(100, 2, "T4P", null));
        assertEquals(1, agu.obtenirCodiNivells("100", "3", "" + d, "" + p, null, null).size());
        error("existeix", () -> agu.altaUnitat(100, 2, "T4P", "S", d, null, "t"));
        error("sensePare", () -> agu.altaUnitat(100, 2, "T4X", "S", null, null, "t"));
        // The rename clashes with sibling T4L, which was added under p earlier.
        error("existeix", () -> agu.modificaUnitat(100, "T4L", "S", null, 3, p, m));
        agu.modificaUnitat(100, "T4T", "S", null, 4, m, s);
        // SIGNATURA joins the codes from root to leaf with '-', so renaming the leaf changes only
        // the last part.
        assertEquals("T4D-T4P-T4M-T4T", agu.obtenirUnitat(s).get("SIGNATURA"));
        agu.eliminaUnitat(p);
        // Deleting the level-2 unit also removes its descendant s.
        assertNull(agu.obtenirUnitat(s));
        assertEquals(1, agu.obtenirCodiNivells("100", "1", "" + d, null, null, null).size());
    }

    @Test
    public void codiModificable() throws Exception {
        long[] u = branca("T4C");
        long d = u[0];
        // Once a UI is attached to the leaf, the root's level-1 code can no longer be changed.
        long ui = agu.altaUI(100, 300, (short) 2018, 1100, "P", "S", "PEN", u[3], "t", "CAIXA", "AC");
        assertTrue(agu.existeixUIAssociada(d, 1));
        assertFalse(agu.obtenirSiCodiUTModificable(d, 1));
        error("codiNoModificable", () -> agu.modificaUnitat(100, "T4F", "S", null, 1, null, d));
        // After the UI is handled as empty with "C", the code becomes modifiable again.
        agu.tractamentUIBuida(ui, "C", "t");
        assertTrue(agu.obtenirSiCodiUTModificable(d, 1));
    }

    /**
     * Returns "" when the incidence is missing; otherwise the unit id and a comma, then every
     * other field with no separator, where nulls show as "null".
     */
    private String inc(long id) {
        Agutbincidencia i = agu.obtenirIncidencia(id);
        return i == null ? "" : i.getIdUnitatTopografica() + "," + i.getIdTipus() + i.getDataInici() + i.getDataFi()
                + i.getMlAfectats() + i.getDescripcio() + i.getUsuari();
    }

    @Test
    public void incidencia() throws Exception {
        long d = agu.altaUnitat(100, 1, "T4I", "S", null, null, "t");
        agu.altaIncidencia((int) d, 2, Date.valueOf("2018-01-10"), null, BigDecimal.ONE, "A", "t");
        long id = 0;
        // altaIncidencia returns no id, so ids are probed upward from 1 until one belongs to unit
        // d.
        while (!inc(++id).startsWith(d + ",")) {
        }
        // The expected string is d, ",", type 2, start 2018-01-10, end null, 1.00, "A" and "t";
        // BigDecimal.ONE comes back as 1.00.
        assertEquals(d + ",22018-01-10null1.00At", inc(id));
        agu.modificaIncidencia(id, 3, null, Date.valueOf("2018-02-01"), null, "B", "u");
        // After the change, the start and metres fields passed as null read back as null.
        assertEquals(d + ",3null2018-02-01nullBu", inc(id));
        agu.eliminaIncidencia(id);
        // A deleted incidence is no longer found, so inc gives "".
        assertEquals("", inc(id));
    }
}
