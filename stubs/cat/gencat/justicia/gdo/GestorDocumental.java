/*
 * Stand-in for GDO, the department's document manager, which cannot be reached here: a
 * folder-backed document store under the gdo.dir setting. A document's id is its path under that
 * folder, with '/' between the parts.
 */
package cat.gencat.justicia.gdo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Magatzem de documents del GDO.
 */
public class GestorDocumental {

    /**
     * Carpeta arrel dels documents
     */
    private File arrel;

    /**
     * @param directori carpeta arrel dels documents
     */
    public void setDirectori(String directori) {
        this.arrel = new File(directori);
    }

    /**
     * Desa un document a una carpeta.
     * 
     * @return identificador del document
     */
    public String desa(String carpeta, String nom, byte[] contingut)
            throws IOException {
        File fitxer = new File(new File(arrel, carpeta), nom);
        if (!dins(fitxer)) {
            throw new IOException(carpeta + "/" + nom);
        }
        fitxer.getParentFile().mkdirs();
        Files.write(fitxer.toPath(), contingut);
        return carpeta + "/" + nom;
    }

    /**
     * Contingut d'un document, o null si no existeix.
     */
    public byte[] llegeix(String id) throws IOException {
        File fitxer = new File(arrel, id);
        return dins(fitxer) && fitxer.isFile() ? Files.readAllBytes(fitxer.toPath()) : null;
    }

    /**
     * Identificadors dels documents d'una carpeta, ordenats; buida si no n'hi ha.
     */
    public List<String> llista(String carpeta) {
        List<String> ids = new ArrayList<String>();
        File dir = new File(arrel, carpeta);
        File[] fitxers = dins(dir) ? dir.listFiles() : null;
        if (fitxers != null) {
            Arrays.sort(fitxers);
            for (File fitxer : fitxers) {
                if (fitxer.isFile()) {
                    ids.add(carpeta + "/" + fitxer.getName());
                }
            }
        }
        return ids;
    }

    /**
     * Indica si el fitxer és dins la carpeta arrel.
     */
    private boolean dins(File fitxer) {
        return fitxer.toPath().toAbsolutePath().normalize()
                .startsWith(arrel.toPath().toAbsolutePath().normalize());
    }
}
