package cat.gencat.justicia.agu.ejb;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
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
     * Executa una sentència a la base de dades del contenidor amb els valors
     * com a paràmetres; d'una consulta retorna la primera columna de la
     * primera fila.
     */
    public static String sql(String sql, Object... valors) throws Exception {
        try (Connection c = DriverManager.getConnection(
                "jdbc:h2:mem:agu;NON_KEYWORDS=ANY", "sa", "");
                PreparedStatement s = c.prepareStatement(sql)) {
            for (int i = 0; i < valors.length; i++) {
                s.setObject(i + 1, valors[i]);
            }
            if (!s.execute()) {
                return null;
            }
            ResultSet r = s.getResultSet();
            return r.next() ? r.getString(1) : null;
        }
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
