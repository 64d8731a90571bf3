package es.tsystems.agu.model.bo.impl;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Genera els fulls i llistats en PDF: un títol, unes línies de capçalera i una
 * taula.
 */
public final class GeneradorPDF {

    private GeneradorPDF() {
    }

    /**
     * Genera un PDF.
     * 
     * @param titol clau o text del títol
     * @param linies claus o textos de les línies de capçalera
     * @param columnes columnes de les files que es mostren; la capçalera de
     *            cada una és la seva etiqueta
     * @param files files de la taula, com les dona queryForList
     * @param bundle textos de les etiquetes, o null
     * @return el PDF
     */
    public static byte[] genera(String titol, List<String> linies,
            String[] columnes, List<Map<String, Object>> files,
            ResourceBundle bundle) {
        ByteArrayOutputStream sortida = new ByteArrayOutputStream();
        Document document = new Document();
        try {
            PdfWriter.getInstance(document, sortida);
            document.open();
            document.add(new Paragraph(etiqueta(titol, bundle)));
            for (String linia : linies) {
                document.add(new Paragraph(etiqueta(linia, bundle)));
            }
            PdfPTable taula = new PdfPTable(columnes.length);
            taula.setSpacingBefore(10);
            for (String columna : columnes) {
                taula.addCell(etiqueta(columna, bundle));
            }
            for (Map<String, Object> fila : files) {
                for (String columna : columnes) {
                    Object valor = fila.get(columna);
                    taula.addCell(valor == null ? "" : valor.toString());
                }
            }
            document.add(taula);
        } catch (DocumentException e) {
            throw new IllegalStateException(e);
        } finally {
            document.close();
        }
        return sortida.toByteArray();
    }

    /**
     * Text d'una clau: el del bundle si n'hi ha i la conté, si no la clau.
     */
    private static String etiqueta(String clau, ResourceBundle bundle) {
        return bundle != null && bundle.containsKey(clau) ? bundle
                .getString(clau) : clau;
    }
}
