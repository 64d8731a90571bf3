/*
 * Marks two dossiers as electronic and asks for them to be archived in bulk. It puts a one-byte
 * file into the GDO folder of the first one only, then runs the remote archiving task through the
 * remote home. After that, only the first dossier is expected to be archived in archive 200 with
 * an "E" volume format, and the second stays in state "S".
 */
package cat.gencat.justicia.agu.ejb;

import static cat.gencat.justicia.agu.ejb.ExpedientsTest.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;

/** Tasca remota d'arxivament electrònic. */
public class ArxivatElectronicTest {

    @Test
    public void tascaRemota() throws Exception {
        long a = alta(2200, 2006);
        long b = alta(2201, 2006);
        electronic(a);
        electronic(b);
        agu.solicitaArxivarMassivament("300", 2200, 2201, 2006, "PEN", null, "ca", "E");
        // The folder is named after a's transfer id and gets a file "d", so a has a document in
        // the GDO and b has none.
        Files.write(Files.createDirectories(Paths.get(System.getProperty("gdo.dir"), "" + agu.obtenirIdExpedientTra(a)))
                .resolve("d"), new byte[1]);
        ((AGUEJBRemoteHome) Contenidor.context().lookup("AGUEJBRemoteHome")).create().arxivatExpedientsElectronics();
        Map e = agu.obtenirDadesExpedient(a, "ca");
        assertEquals(asList("A", 200, "E", "S"), asList(e.get("ESTAT"), e.get("ID_ARXIU"),
                ArxivatTest.volum(a, 0).get("TIPUS_FORMAT"), agu.obtenirDadesExpedient(b, "ca").get("ESTAT")));
    }
}
