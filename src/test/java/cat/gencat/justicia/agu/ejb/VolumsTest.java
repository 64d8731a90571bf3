package cat.gencat.justicia.agu.ejb;

import static cat.gencat.justicia.agu.ejb.Contenidor.sql;
import static org.junit.Assert.*;

import java.util.Map;

import org.junit.Test;

public class VolumsTest {

    AGUEJBLocal agu;
    long ui;
    String id;

    void arxivat(int num) throws Exception {
        agu = Contenidor.agu();
        id = "" + agu.altaExpedient(301, num, (short) 2009, "DP", "u", "ca");
        agu.solicitaArxivar(301, 301, num, 2009, "DP", "ca");
        ui = agu.arxivatIndividual(301, 301, 0, id, "u", "P", (short) 1, null, true, true, "1", 0,
                "PEN", num, "CAIXA", "AG", "ca");
    }

    void alta(String suport, int num, long idUI, int numUI, String format) {
        agu.altaVolum(Long.parseLong(id), "1", suport, (short) num, null, idUI, numUI, 0, format,
                "N", "u", 301, 301, (short) 2009, "AG");
    }

    @Test
    public void proposta() throws Exception {
        arxivat(5001);
        alta("E", 2, 0, 5002, "CD");
        Map p = agu.obtenirPropostaNouVolum(id, "PEN", "P", "G", "ca");
        assertEquals("3 " + ui, p.get("numVolum") + " " + p.get("idUI"));
        assertTrue(agu.comprobaExistenciaVolumPaper(id, "1"));
        assertFalse(agu.comprobaExistenciaVolumPaper(id, "2"));
        assertTrue(agu.comprobaExistenciaVolumTipusFormat(id, "2"));
    }

    @Test
    public void modificarIEliminar() throws Exception {
        arxivat(5011);
        alta("P", 2, ui, 0, null);
        String v = sql("SELECT MAX(ID) FROM AGUTBVOLUM WHERE ID_EXPEDIENT = ?", id);
        agu.modificarVolum(v, "1", "5", null, null, "5012", "S", "0", "CAIXA", "N", "u", 301, 301,
                "PEN", (short) 2009, "AG");
        assertEquals("Diligències prèvies", agu.obtenirDadesVolum(v, "ca").get("DESCRIPCIO_TIPOLOGIA"));
        agu.modificarVolum(v, "1", "5", null, "" + ui, null, null, null, null, "", "u", 0, 0, null,
                (short) 0, "AG");
        assertEquals("5011B", agu.obtenirDadesVolum(v, "ca").get("NUMERO_UI")
                + sql("SELECT ESTAT FROM AGUTBUI WHERE NUMERO = 5012"));
        long v1 = Long.parseLong(sql("SELECT MIN(ID) FROM AGUTBVOLUM WHERE ID_EXPEDIENT = ?", id));
        assertFalse(agu.comprobaEsborrarExpedient(v1));
        assertTrue(agu.eliminarVolum(Long.parseLong(v), "u"));
        assertTrue(agu.comprobaEsborrarExpedient(v1));
        long t = agu.altaTransferenciaEntrada("G", (short) 2009, "1", 301, null, null, 200, "u");
        agu.altaUIsTransferencia(t, new String[] { "" + ui }, "u", 2);
        assertFalse(agu.eliminarVolum(v1, "u"));
        agu.eliminaUITransferencia(t, ui);
        assertTrue(agu.eliminarVolum(v1, "u"));
        assertEquals("SB", sql("SELECT E.ESTAT || U.ESTAT FROM AGUTBEXPEDIENT E, AGUTBUI U WHERE E.ID = ? AND U.ID = ?", id, ui));
    }
}
