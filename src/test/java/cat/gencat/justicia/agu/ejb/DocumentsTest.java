/*
 * Tests documents stored as plain files under the gdo.dir folder that Contenidor creates, in a
 * subfolder named after the dossier id. It covers listing with paging, child documents, upload and
 * download, and the error keys. It adds its own error helper, which unwraps one level of cause.
 */
package cat.gencat.justicia.agu.ejb;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;

import cat.gencat.agu.model.base.VolumsElecDTO;

/**
 * Documents electrònics al GDO.
 */
public class DocumentsTest {

    @Test
    public void llistaDocuments() throws Exception {
        AGUEJBLocal agu = Contenidor.agu();
        // The new dossier id, as a string, is the name of its GDO folder.
        String id = "" + agu.altaExpedient(300, 6001, (short) 2011, "DP", "u", "ca");
        assertFalse(agu.existeixDocumentElectronicExpedient(id, "ca", "u"));
        File dir = new File(System.getProperty("gdo.dir"), id);
        new File(dir, "a").mkdirs();
        // Two files go at the top level and one goes into subfolder "a".
        for (String nom : new String[] { "a.pdf", "b.txt", "a/c.xml" }) {
            Files.write(new File(dir, nom).toPath(), nom.getBytes());
        }
        Map<String, Object> p = new HashMap<>();
        p.put("IdExpedientArxiu", id);
        // The total counts only the two top-level files. With the arguments 2 and 1, the first
        // entry returned is b.txt, with its id given as a folder-relative path.
        p = agu.consultaVolumsElec(p, 2, 1);
        assertEquals(2, p.get("totalNumberOfEntries"));
        VolumsElecDTO doc = (VolumsElecDTO) ((List<?>) p.get("list")).get(0);
        assertEquals(id + "/b.txt b.txt txt", doc.getIdDocument() + " " + doc.getNomDocument() + " "
                + doc.getTipusDocument());
        assertTrue(agu.existeixDocumentElectronicExpedient(id, "ca", "u"));
        // Asking for the children of a.pdf returns a/c.xml, with a.pdf as its parent.
        doc = (VolumsElecDTO) agu.obtenirDocumentsSegonNivelTra(id, "ca", id + "/a.pdf").get(0);
        assertEquals(id + "/a/c.xml " + id + "/a.pdf", doc.getIdDocument() + " " + doc.getIdDocumentPare());
    }

    @Test
    public void pujaIDescarrega() throws Exception {
        AGUEJBLocal agu = Contenidor.agu();
        // The upload returns a path under unit 300 that ends in the given extension, and reading
        // that path back yields the same bytes.
        String id = agu.notSupportsPujarDocumentGDO("hola".getBytes(), "u", "300", null, null, "txt");
        assertTrue(id.matches("300/.+\\.txt"));
        assertEquals("hola", new String(agu.obtenirDocument(300, id, "u")));
        error("expedient.noExisteix", () -> agu.obtenirLlistaDocumentsElectronicsGDO("-1", "ca", "u"));
        error("document.noExisteix", () -> agu.obtenirDocument(300, "300/x", "u"));
        error("document.buit", () -> agu.notSupportsPujarDocumentGDO(new byte[0], "u", "300", null, null, null));
    }

    /**
     * Falla amb agu.error.clau (o la causa).
     */
    static void error(String clau, Callable<?> c) throws Exception {
        // Any Exception is caught, and its cause is compared when present. The AssertionError
        // thrown by fail is not an Exception, so a call that succeeds still fails the test.
        try {
            c.call();
            fail(clau);
        } catch (Exception e) {
            assertEquals("agu.error." + clau, (e.getCause() == null ? e : e.getCause()).getMessage());
        }
    }
}
