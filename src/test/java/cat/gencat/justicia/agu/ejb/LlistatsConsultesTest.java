/*
 * Tests the PDF listings of archive 300. dades creates the fixtures once for the class. Each test
 * renders one listing and uses numeros to see which of the numbers 1000 to 1003 appear in its
 * text.
 */
package cat.gencat.justicia.agu.ejb;

import static org.junit.Assert.assertEquals;


import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Llistats en PDF de l'arxiu 300.
 */
public class LlistatsConsultesTest {

    /**
     * Set once in dades and shared by every test.
     */
    private static AGUEJBLocal agu;

    /**
     * Deposit holding UI 1003, used as the filter in the UI listing.
     */
    private static long diposit;

    /** Expedients 1000, 1001 (civil) de 2001 i 1002 de 2002; UI 1003 en un dipòsit. */
    @BeforeClass
    public static void dades() throws Exception {
        agu = Contenidor.agu();
        // Creates expedients 1000 to 1002. 1001 gets procedure OR, type "3" and CIV, and the
        // others get DP, "1" and PEN. Years are 2001, 2001 and 2002, and each is archived into a
        // UI with its own number.
        for (int n = 1000; n < 1003; n++) {
            String p = n == 1001 ? "OR" : "DP";
            int any = n < 1002 ? 2001 : 2002;
            long id = agu.altaExpedient(300, n, (short) any, p, "u", "ca");
            agu.solicitaArxivar(300, 300, n, any, p, "ca");
            agu.arxivatIndividual(300, 300, 0, "" + id, "u", "P", (short) 1, null, true, true,
                    n == 1001 ? "3" : "1", 0, n == 1001 ? "CIV" : "PEN", n, "CAIXA", "AG", "ca");
        }
        diposit = agu.altaUnitat(300, 1, "LLISTATS", "S", null, "d", "u");
        // UI 1003 has no expedient and sits in the deposit, so only the deposit filter finds it.
        agu.altaUI(300, 300, (short) 2002, 1003, "P", "S", "CIV", diposit, "u", "CAIXA", "AG");
        // Sets ANY_FERMESA to NUMERO + 1004, giving 2004, 2005 and 2006 for 1000, 1001 and 1002.
        Contenidor.sql("UPDATE AGUTBEXPEDIENT SET ANY_FERMESA = NUMERO + 1004"
                        + " WHERE ID_UNITAT_GESTORA = 300 AND NUMERO BETWEEN 1000 AND 1002");
    }

    private static String numeros(byte[] pdf) throws Exception {
        String text = Contenidor.textPdf(pdf), t = "";
        for (int n = 1000; n < 1004; n++) {
            // Only a number preceded by a space counts. The result stays in ascending order, e.g.
            // "1000 1002 ".
            t += text.contains(" " + n) ? n + " " : "";
        }
        return t;
    }

    @Test
    public void inventari() throws Exception {
        assertEquals("1000 1001 ", numeros(agu.obtenirDadesInventariExpedients("", "300", "300",
                "2001", "", "", "", "S", "", "P", "ca", null, null, null)));
        // The second filter set narrows the result to expedient 1001 alone, the CIV one.
        assertEquals("1001 ", numeros(agu.obtenirDadesInventariExpedients("", "300", "", "",
                "1000", "1001", "CIV", "S", "S", "", "ca", null, null, null)));
    }

    @Test
    public void uis() throws Exception {
        assertEquals("1000 1001 ", numeros(agu.obtenirDadesUI("300", "300", "", "", "2001", "", "", "ca")));
        // PEN matches 1000 and 1002; 1001 is CIV.
        assertEquals("1000 1002 ", numeros(agu.obtenirDadesUI("300", "", "PEN", "BCN", "", "1", "", "ca")));
        assertEquals("1003 ", numeros(agu.obtenirDadesUI("300", "", "", "", "", "", "" + diposit, "ca")));
    }

    @Test
    public void revisioPreliminarEvaluacio() throws Exception {
        assertEquals("1000 ", numeros(agu.obtenirDadesRevisioPreliminarEvaluacio("300", "300",
                "PEN", "2001", "2002", "2005", "ca")));
    }
}
