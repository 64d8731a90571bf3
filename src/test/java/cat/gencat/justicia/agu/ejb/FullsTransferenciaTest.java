package cat.gencat.justicia.agu.ejb;

import static cat.gencat.justicia.agu.ejb.Contenidor.textPdf;
import static cat.gencat.justicia.agu.ejb.TransferenciesTest.*;
import static org.junit.Assert.*;

import java.io.StringReader;
import java.util.PropertyResourceBundle;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/**
 * Fulls i signatura.
 */
public class FullsTransferenciaTest {

    @Test
    public void signatura() throws Throwable {
        String ui = ui(7501);
        long id = transferencia(300, 200);
        ThrowingRunnable envia = () -> agu.solicitaEnviamentSignaturaDocumentTransferencia("" + id, 1, "ca",
                "AT", "300", "signant", "s", 0, null);
        error("senseUIs", envia);
        agu.altaUIsTransferencia(id, new String[] { ui }, "u", 2);
        error("carrec", () -> agu.comprobarCargoUsuario(1, "ca", "300", "auxiliar", 11));
        envia.run();
        assertEquals(302, estat(id));
        error("peticioPendent", envia);
        error("peticioNoExisteix", () -> agu.tractarPeticioSse("x", null, "SIGNAT"));
        resposta(id, "REBUTJAT");
        assertEquals(301, estat(id));
        envia.run();
        resposta(id, "SIGNAT");
        assertEquals(303, estat(id));
        assertTrue(textPdf(agu.obtenirDocumentTransferencia(id, 200, "u", "T")).matches("(?s).*7501.*7601.*"));
        error("unitatNoAutoritzada", () -> agu.obtenirDocumentTransferencia(id, 301, "u", "T"));
        error("senseDocument", () -> agu.obtenirDocumentTransferencia(id, "u", "R"));
        assertTrue(textPdf(agu.obtenirFullRevisio(id, "ca", "u", null, new PropertyResourceBundle(
                new StringReader("agu.fullRevisio.titol=Revisió")))).matches("Revisió(?s).*7501.*"));
    }
}
