package es.tsystems.agu.model.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.agu.model.Agutbexpedient;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Interfície de la BO MantenimentExpedients.
 */
public interface MantenimentExpedientsBO {

    /**
     * Alta d'un expedient en tramitació; retorna el seu identificador.
     */
    public long altaExpedient(int idArxiuTreball, int numProcediment,
            short anyProcediment, String tipusProcediment, String usuari,
            String idioma);

    /**
     * Arxiva un expedient en una UI; retorna l'identificador de la UI.
     */
    public long arxivatIndividual(int idArxiuTreball, int idUnitatGestora,
            long idUI, String idProcediment, String usuari, String tipusFormat,
            short numVolum, String observacions, boolean indEspaiLliure,
            boolean novaUI, String tipologiaDocumental,
            long idUnitatTopografica, String classeProcediment, int numUI,
            String formatUI, String tipusUnitatUsuari,
            String idioma) throws JusticiaBusinessException;

    /**
     * Arxiva diversos expedients en una UI; retorna els arxivats.
     */
    public List arxivatMassiu(int idArxiuTreball, int idUnitatGestora,
            long idUI, String idsProcediment, String usuari, String tipusFormat,
            short numVolum, String observacions, boolean indEspaiLliure,
            boolean novaUI, String tipologiaDocumental,
            long idUnitatTopografica, String classeProcediment, int numUI,
            String formatUI, String tipusUnitatUsuari,
            String idioma) throws JusticiaBusinessException;

    /**
     * Expedient arxivable amb la descripció de la classe, o null.
     */
    public Map obtenirExpedientArxivable(int unidadGestora, int numero, int any,
            String tipusProcediment, String idioma);

    /**
     * Tipologies documentals vigents de la classe per a l'any.
     */
    public Map obtenirTipologiaDocumental(int unidadGestora, int any,
            String idioma, String classeProcediment,
            String anyInicialArxivableUI, Integer idProcediment);

    /**
     * Indica si l'expedient és arxivable.
     */
    public boolean comprovaExpedientArxivable(int unidadGestora, int numero,
            int any, String tipusProcediment, String idioma);

    /**
     * Comprova si l'expedient està arxivat.
     */
    public boolean comprovaExpedientArxivat(int unidadGestora, int numero,
            int any, String tipusProcediment);

    /**
     * Dades d'un expedient.
     */
    public Map obtenirDadesExpedient(Long idExpedient, String codiIdioma);

    /**
     * Expedients de tramitació que no existeixen a l'arxiu.
     */
    public List<Agutbexpedient> obtenirExpedientsNoExistents(String idExptra);

    /**
     * Expedients en una transferència oberta de sortida de l'arxiu.
     */
    public List obtenirSiExpedientsTranferenciaSortida(int idArxiuTreball,
            List<Long> idsExpedient);

    /**
     * Sol·licita l'arxivament d'un expedient.
     */
    public Map solicitaArxivar(int unidadArchivo, int unidadGestora, int numero,
            int any, String tipusProcediment,
            String idioma) throws JusticiaBusinessException;

    /**
     * Sol·licita l'arxivament dels expedients d'un rang.
     */
    public Map solicitaArxivarMassivament(String unidadGestora, int numeroIni,
            int numeroFi, int any, String classeProcediment, String checkbox[],
            String idioma, String tipusSuport) throws JusticiaBusinessException;

    /**
     * Alta d'un volum d'un expedient arxivat.
     */
    public void altaVolumExpedient(String numVolum, String tipusFormat,
            String tipusArxiu, String classeProcUI, String anyUI,
            String idVolum, String indOpcioUI, String idExpedient,
            String idArxiuTreball, long idUI, String observacions, String numUI,
            String topografica, String format, boolean espaiLliure,
            String usuari, String tipusUnitat,
            String idUnitatGestora) throws JusticiaBusinessException;

    /**
     * Comprova l'alta d'un volum d'un expedient arxivat.
     */
    public void comprovaAltaVolumExpedient(String numVolum, String tipusFormat,
            String tipusArxiu, String classeProcUI, String anyUI,
            String idVolum, String indOpcioUI, String idExpedient,
            String idArxiuTreball, long idUI, String observacions, String numUI,
            String topografica, String format, boolean espaiLliure,
            String usuari, String tipusUnitat,
            String idUnitatGestora) throws JusticiaBusinessException;

    /**
     * Expedients que estan en préstec.
     */
    public List comprovaExpedientsSolicitudDocumentalEntrega(List idsExpedient);

    /**
     * Dades generals d'un expedient amb els seus volums.
     */
    public Map obtenirDadesGeneralsExpedient(Long idExpedient,
            String codiIdioma, String usuari) throws JusticiaBusinessException;

    /**
     * Volums d'un expedient amb les seves UI.
     */
    public Map obtenirDadesVolumExpedient(long idExpedient,
            int idArxiuTreballUsuari, String tipusArxiu, String codiIdioma);

    /**
     * Expedients en una transferència oberta d'entrada a l'arxiu.
     */
    public List obtenirSiExpedientsTranferenciaEntrada(int idArxiuTreball,
            List<Long> idsExpedient);

    /**
     * Comprova els filtres de l'arxivament massiu.
     */
    public void comprovaFiltresArxivatMassiu(String unidadGestora,
            int numeroIni, int numeroFi, int any,
            String classeProcediment) throws JusticiaBusinessException;

    /**
     * Sol·licitud documental en curs de l'expedient, o null.
     */
    public Map obtenirDadesSolicitudDocumentalEnCurs(Long idExpedient,
            String codiIdioma);

    /**
     * Comprova si l'expedient està arxivat.
     */
    public Map<String, Object> comprovaExpedientArxivat(String idCodiBarres);

    /**
     * Identificador de l'expedient a l'arxiu.
     */
    public Long obtenirIdExpedientArxiu(String num, String any,
            String idUnitatGestora,
            String codiProcediment) throws JusticiaBusinessException;

    /**
     * Nombre de volums que admet un format.
     */
    public BigDecimal obtenirNumVolumDeFormat(String format, String idioma);

    /**
     * Descripció d'una classe genèrica.
     */
    public String obtenirDescripcioClasseGenerica(String idClasseGenerica,
            String idioma);

    /**
     * Arxiva els expedients electrònics pendents que tenen documents.
     */
    public void arxivatExpedientsElectronics();

    /**
     * Format per defecte d'un tipus de format.
     */
    public String obtenirFormatDefecteUI(String idTipusFormat, String idioma);

    /**
     * Identificador de tramitació d'un expedient.
     */
    public Long obtenirIdExpedientTra(long idExpArxiu);

    /**
     * Expedient per l'identificador de tramitació.
     */
    public Map<String, Object> obtenirExpedientTra(String idExpTra);
}
