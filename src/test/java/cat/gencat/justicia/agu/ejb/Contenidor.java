package cat.gencat.justicia.agu.ejb;

import java.nio.file.Files;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/**
 * Contenidor OpenEJB incrustat, un per JVM, amb el GDO en una carpeta temporal.
 */
public final class Contenidor {

    private static Context context;

    private Contenidor() {
    }

    /**
     * Context JNDI del contenidor; l'arrenca la primera vegada.
     */
    public static synchronized Context context() throws Exception {
        if (context == null) {
            System.setProperty("gdo.dir",
                    Files.createTempDirectory("agu-gdo").toString());
            Properties p = new Properties();
            p.put(Context.INITIAL_CONTEXT_FACTORY,
                    "org.apache.openejb.core.LocalInitialContextFactory");
            context = new InitialContext(p);
        }
        return context;
    }

    /**
     * Vista local de l'AGUEJB, creada a través de la seva home.
     */
    public static AGUEJBLocal agu() throws Exception {
        return ((AGUEJBLocalHome) context().lookup("AGUEJBLocalHome")).create();
    }

    /**
     * Text de totes les pàgines d'un PDF; falla si no és un PDF.
     */
    public static String textPdf(byte[] pdf) throws Exception {
        PdfReader lector = new PdfReader(pdf);
        StringBuilder text = new StringBuilder();
        for (int pagina = 1; pagina <= lector.getNumberOfPages(); pagina++) {
            text.append(new PdfTextExtractor(lector).getTextFromPage(pagina))
                    .append('\n');
        }
        return text.toString();
    }
}
