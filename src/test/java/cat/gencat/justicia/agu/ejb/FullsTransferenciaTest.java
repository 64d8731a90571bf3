/*
 * Tests the transfer and revision sheets, and the signature round trip. They use the
 * TransferenciesTest helpers and its static agu. A transfer goes from archive 300 to 200. envia
 * sends it for signature, and resposta answers the pending request through tractarPeticioSse. In
 * these tests, sending by a signer gives state 302. A rejection brings the transfer back to 301,
 * and a signature moves it to 303.
 */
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
    public void fullsTransferenciaIRevisio() throws Exception {
        long id = transferencia(300, 200, ui(7501));
        // ui(n) files the UI n under expedient n + 100, so the sheet must show 7501 and, later on,
        // 7601.
        assertTrue(textPdf(agu.obtenirDadesFullTransferencia(id, "ca")).matches("(?s).*7501.*7601.*"));
        // The bundle supplies only the title key, and the text must start with that title.
        assertTrue(textPdf(agu.obtenirFullRevisio(id, "ca", "u", null, new PropertyResourceBundle(
                new StringReader("agu.fullRevisio.titol=Revisió")))).matches("Revisió(?s).*7501.*"));
    }

    @Test
    public void enviaASignatura() throws Throwable {
        String ui = ui(7503);
        long id = transferencia(300, 200);
        // One runnable is reused: it fails before any UI is added, succeeds once, and then fails
        // with a request pending.
        ThrowingRunnable envia = () -> envia(id, "AT", "signant");
        error("senseUIs", envia);
        agu.altaUIsTransferencia(id, new String[] { ui }, "u", 2);
        error("carrec", () -> envia(id, "AT", "auxiliar"));
        envia.run();
        assertEquals(302, estat(id));
        error("peticioPendent", envia);
    }

    @Test
    public void respostaSignatura() throws Throwable {
        long id = transferencia(300, 200, ui(7504));
        // An unknown request id is rejected before any transfer is touched.
        error("peticioNoExisteix", () -> agu.tractarPeticioSse("x", null, "SIGNAT"));
        envia(id, "AG", "u");
        resposta(id, "REBUTJAT");
        assertEquals(301, estat(id));
        envia(id, "AG", "u");
        resposta(id, "SIGNAT");
        assertEquals(303, estat(id));
    }

    @Test
    public void llegeixDocumentEnviat() throws Exception {
        long id = enviada(ui(7505));
        // The three ways of reading the sent sheet must all contain the UI and expedient numbers.
        for (byte[] pdf : new byte[][] { agu.obtenirFullTransferencia(id, "ca", "u"),
                agu.obtenirDocumentTransferencia(id, "u", "T"),
                agu.obtenirDocumentTransferencia(id, 200, "u", "T") }) {
            assertTrue(textPdf(pdf).matches("(?s).*7505.*7605.*"));
        }
        // Archive 301 is neither the origin (300) nor the destination (200) of this transfer, and
        // it is refused.
        error("unitatNoAutoritzada", () -> agu.obtenirDocumentTransferencia(id, 301, "u", "T"));
        // Only the "T" document exists after sending and signing; asking for "R" fails.
        error("senseDocument", () -> agu.obtenirDocumentTransferencia(id, "u", "R"));
    }
}
