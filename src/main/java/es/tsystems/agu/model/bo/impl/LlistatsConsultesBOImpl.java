/*
 * Builds PDF listings of the archived expedients and UI of one archive. Each public method starts
 * from a base SELECT restricted to the archive. For each non-empty criterion, filtre appends an
 * AND condition and collects its value. llistat then puts the archive id first among the values,
 * reads the heading texts and hands the rows to GeneradorPDF. Value order in args must follow
 * placeholder order in the SQL.
 */
package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.LlistatsConsultesBO;

/**
 * Implementació de la BO LlistatsConsultes.
 */
public class LlistatsConsultesBOImpl extends JdbcDaoSupport implements LlistatsConsultesBO {

    /**
     * Expedients arxivats d'un arxiu.
     */
    private static final String EXPEDIENTS = "SELECT E.ID_UNITAT_GESTORA, E.ANY, E.NUMERO,"
            + " E.TIPUS_PROCEDIMENT, E.CLASSE, E.ANY_FERMESA FROM AGUTBEXPEDIENT E"
            + " WHERE E.ESTAT = 'A' AND E.ID_ARXIU = ?";

    /**
     * These are the row keys read for the PDF columns, matching the EXPEDIENTS select list. When a
     * bundle is given, they are also the header keys it is searched with.
     */
    private static final String[] COLUMNES = { "ID_UNITAT_GESTORA", "ANY",
            "NUMERO", "TIPUS_PROCEDIMENT", "CLASSE", "ANY_FERMESA" };

    /**
     * @see es.tsystems.agu.model.bo.LlistatsConsultesBO#obtenirDadesInventariExpedients
     */
    public byte[] obtenirDadesInventariExpedients(String unitatTreball,
            String codiUnitatTreball, String unitatGestora, String any,
            String numProcIni, String numProcFin, String classe,
            String custodiaInt, String custodiaExt, String format,
            String codiIdioma, Locale locale, ResourceBundle bundle,
            String option) throws JusticiaBusinessException {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder(EXPEDIENTS);
        filtre(sql, args, "E.ID_UNITAT_GESTORA = ?", unitatGestora);
        filtre(sql, args, "E.ANY = ?", any);
        filtre(sql, args, "E.NUMERO >= ?", numProcIni);
        filtre(sql, args, "E.NUMERO <= ?", numProcFin);
        filtre(sql, args, "E.CLASSE = ?", classe);
        // Format and custody filter on the expedient's volumes. Custody builds a string of volume
        // states: both flags "S" give "13", only the internal one gives "1", and neither gives "",
        // which filtre skips.
        filtre(sql, args, "E.ID IN (SELECT ID_EXPEDIENT FROM AGUTBVOLUM"
                + " WHERE TIPUS_FORMAT = ?)", format);
        // Custòdia: algun volum arxivat (1) dins l'arxiu o en préstec (3) fora
        filtre(sql, args, "E.ID IN (SELECT ID_EXPEDIENT FROM AGUTBVOLUM"
                + " WHERE LOCATE(ESTAT, ?) > 0)", ("S".equals(custodiaInt) ? "1" : "")
                + ("S".equals(custodiaExt) ? "3" : ""));
        // Only the inventory passes a bundle, so only its headers can be replaced by translated
        // texts. The other listings show the raw column names.
        return llistat("INVENTARI", codiUnitatTreball, codiIdioma, COLUMNES,
                sql, args, bundle);
    }

    /**
     * @see es.tsystems.agu.model.bo.LlistatsConsultesBO#obtenirDadesUI
     */
    public byte[] obtenirDadesUI(String codiUnitatTreball, String unitatGestora,
            String ambitJuris, String partitJud, String any,
            String tipologiaDoc, String diposit,
            String codiIdioma) throws JusticiaBusinessException {
        List<Object> args = new ArrayList<>();
        // The unit and signature joins are LEFT JOINs, so a UI lacking them still appears when
        // those filters are empty. A jurisdiction, judicial district or deposit filter then
        // excludes it, because null matches no value.
        StringBuilder sql = new StringBuilder("SELECT U.CLAU_NUMERACIO, U.NUMERO, U.FORMAT FROM AGUTBUI U"
                + " LEFT JOIN AGUTBUNITAT G ON G.ID = U.ID_UNITAT_GESTORA"
                + " LEFT JOIN AGUVWSIGNATURA T ON T.ID = U.ID_UNITAT_TOPOGRAFICA"
                + " WHERE U.ESTAT = 'A' AND U.ID_ARXIU = ?");
        filtre(sql, args, "U.ID_UNITAT_GESTORA = ?", unitatGestora);
        filtre(sql, args, "G.JURISDICCIO = ?", ambitJuris);
        filtre(sql, args, "G.PARTIT_JUDICIAL = ?", partitJud);
        filtre(sql, args, "U.ANY = ?", any);
        filtre(sql, args, "U.ID IN (SELECT ID_UI FROM AGUTBVOLUM"
                + " WHERE TIPOLOGIA = ?)", tipologiaDoc);
        filtre(sql, args, "T.ID_DIPOSIT = ?", diposit);
        return llistat("LLISTAT_UI", codiUnitatTreball, codiIdioma, new String[] {
                "CLAU_NUMERACIO", "NUMERO", "FORMAT" }, sql, args, null);
    }

    /**
     * @see es.tsystems.agu.model.bo.LlistatsConsultesBO#obtenirDadesRevisioPreliminarEvaluacio
     */
    public byte[] obtenirDadesRevisioPreliminarEvaluacio(String codiUnitatTreball,
            String unitatGestora, String codiSerieDoc, String anyIni,
            String anyFin, String anyFermesa,
            String codiIdioma) throws JusticiaBusinessException {
        List<Object> args = new ArrayList<>();
        // Reuses EXPEDIENTS. anyIni and anyFin bound E.ANY inclusively, and anyFermesa keeps
        // expedients whose finality year is that year or earlier.
        StringBuilder sql = new StringBuilder(EXPEDIENTS);
        filtre(sql, args, "E.ID_UNITAT_GESTORA = ?", unitatGestora);
        filtre(sql, args, "E.CLASSE = ?", codiSerieDoc);
        filtre(sql, args, "E.ANY >= ?", anyIni);
        filtre(sql, args, "E.ANY <= ?", anyFin);
        filtre(sql, args, "E.ANY_FERMESA <= ?", anyFermesa);
        return llistat("REVISIO_AVALUACIO", codiUnitatTreball, codiIdioma,
                COLUMNES, sql, args, null);
    }

    /**
     * Afegeix la condició si el valor no és buit.
     */
    private static void filtre(StringBuilder sql, List<Object> args,
            String condicio, String valor) {
        // Null and empty strings both skip the condition, so a blank form field means no filter.
        // Values are always bound as strings.
        if (valor != null && valor.length() > 0) {
            sql.append(" AND ").append(condicio);
            args.add(valor);
        }
    }

    /**
     * PDF de l'opció amb les files de l'arxiu.
     */
    private byte[] llistat(String opcio, String arxiu, String codiIdioma,
            String[] columnes, StringBuilder sql, List<Object> args,
            ResourceBundle bundle) {
        // The archive id goes first because the base SQL's own placeholder comes before every
        // filter's. This changes the caller's list, so each list must reach llistat only once.
        args.add(0, arxiu);
        // Reads the option's title and the archive unit's description. ORDER BY DOMINI puts
        // 'OPCIO' before 'UNITAT', so the first entry is the title and the rest become heading
        // lines. If neither text exists, remove(0) throws IndexOutOfBoundsException.
        List<String> linies = getJdbcTemplate().queryForList(
                "SELECT DESCRIPCIO FROM AGUTBDESCRIPCIO WHERE IDIOMA = ? AND (DOMINI = 'OPCIO'"
                        + " AND CODI = ? OR DOMINI = 'UNITAT' AND CODI = ?) ORDER BY DOMINI",
                String.class, codiIdioma, opcio, arxiu);
        // ORDER BY 1, 2, 3 sorts by the first three selected columns. For expedients that means
        // unit, year and number.
        return GeneradorPDF.genera(linies.remove(0), linies, columnes,
                getJdbcTemplate().queryForList(sql.append(" ORDER BY 1, 2, 3").toString(),
                        args.toArray()), bundle);
    }
}
