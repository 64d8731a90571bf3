package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.gdo.GestorDocumental;
import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.agu.model.Agutbexpedient;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO;
import es.tsystems.agu.model.bo.MantenimentExpedientsBO;

/**
 * Implementació de la BO MantenimentExpedients.
 */
public class MantenimentExpedientsBOImpl extends JdbcDaoSupport implements MantenimentExpedientsBO {

    /**
     * BO de Manteniment d'Unitats d'Instal·lació
     */
    private MantenimentUnitatsInstalacioBO mantenimentUnitatsInstalacioBO;

    public void setMantenimentUnitatsInstalacioBO(MantenimentUnitatsInstalacioBO mantenimentUnitatsInstalacioBO) {
        this.mantenimentUnitatsInstalacioBO = mantenimentUnitatsInstalacioBO;
    }

    /**
     * Gestor documental (GDO)
     */
    private GestorDocumental gestorDocumental;

    public void setGestorDocumental(GestorDocumental gestorDocumental) {
        this.gestorDocumental = gestorDocumental;
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#altaExpedient
     */
    public long altaExpedient(int idArxiuTreball, int numProcediment,
            short anyProcediment, String tipusProcediment, String usuari,
            String idioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#arxivatIndividual
     */
    public long arxivatIndividual(int idArxiuTreball, int idUnitatGestora,
            long idUI, String idProcediment, String usuari, String tipusFormat,
            short numVolum, String observacions, boolean indEspaiLliure,
            boolean novaUI, String tipologiaDocumental,
            long idUnitatTopografica, String classeProcediment, int numUI,
            String formatUI, String tipusUnitatUsuari,
            String idioma) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#arxivatMassiu
     */
    public List arxivatMassiu(int idArxiuTreball, int idUnitatGestora,
            long idUI, String idsProcediment, String usuari, String tipusFormat,
            short numVolum, String observacions, boolean indEspaiLliure,
            boolean novaUI, String tipologiaDocumental,
            long idUnitatTopografica, String classeProcediment, int numUI,
            String formatUI, String tipusUnitatUsuari,
            String idioma) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirExpedientArxivable
     */
    public Map obtenirExpedientArxivable(int unidadGestora, int numero, int any,
            String tipusProcediment, String idioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirTipologiaDocumental
     */
    public Map obtenirTipologiaDocumental(int unidadGestora, int any,
            String idioma, String classeProcediment,
            String anyInicialArxivableUI, Integer idProcediment) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#comprovaExpedientArxivable
     */
    public boolean comprovaExpedientArxivable(int unidadGestora, int numero,
            int any, String tipusProcediment, String idioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#comprovaExpedientArxivat
     */
    public boolean comprovaExpedientArxivat(int unidadGestora, int numero,
            int any, String tipusProcediment) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirDadesExpedient
     */
    public Map obtenirDadesExpedient(Long idExpedient, String codiIdioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirExpedientsNoExistents
     */
    public List<Agutbexpedient> obtenirExpedientsNoExistents(String idExptra) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirSiExpedientsTranferenciaSortida
     */
    public List obtenirSiExpedientsTranferenciaSortida(int idArxiuTreball,
            List<Long> idsExpedient) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#solicitaArxivar
     */
    public Map solicitaArxivar(int unidadArchivo, int unidadGestora, int numero,
            int any, String tipusProcediment,
            String idioma) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#solicitaArxivarMassivament
     */
    public Map solicitaArxivarMassivament(String unidadGestora, int numeroIni,
            int numeroFi, int any, String classeProcediment, String checkbox[],
            String idioma, String tipusSuport) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#altaVolumExpedient
     */
    public void altaVolumExpedient(String numVolum, String tipusFormat,
            String tipusArxiu, String classeProcUI, String anyUI,
            String idVolum, String indOpcioUI, String idExpedient,
            String idArxiuTreball, long idUI, String observacions, String numUI,
            String topografica, String format, boolean espaiLliure,
            String usuari, String tipusUnitat,
            String idUnitatGestora) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#comprovaAltaVolumExpedient
     */
    public void comprovaAltaVolumExpedient(String numVolum, String tipusFormat,
            String tipusArxiu, String classeProcUI, String anyUI,
            String idVolum, String indOpcioUI, String idExpedient,
            String idArxiuTreball, long idUI, String observacions, String numUI,
            String topografica, String format, boolean espaiLliure,
            String usuari, String tipusUnitat,
            String idUnitatGestora) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#comprovaExpedientsSolicitudDocumentalEntrega
     */
    public List comprovaExpedientsSolicitudDocumentalEntrega(List idsExpedient) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirDadesGeneralsExpedient
     */
    public Map obtenirDadesGeneralsExpedient(Long idExpedient,
            String codiIdioma, String usuari) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirDadesVolumExpedient
     */
    public Map obtenirDadesVolumExpedient(long idExpedient,
            int idArxiuTreballUsuari, String tipusArxiu, String codiIdioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirSiExpedientsTranferenciaEntrada
     */
    public List obtenirSiExpedientsTranferenciaEntrada(int idArxiuTreballList,
            List<Long> idsExpedient) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#comprovaFiltresArxivatMassiu
     */
    public void comprovaFiltresArxivatMassiu(String unidadGestora,
            int numeroIni, int numeroFi, int any,
            String classeProcediment) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirDadesSolicitudDocumentalEnCurs
     */
    public Map obtenirDadesSolicitudDocumentalEnCurs(Long idExpedient,
            String codiIdioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#comprovaExpedientArxivat
     */
    public Map<String, Object> comprovaExpedientArxivat(String idCodiBarres) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirIdExpedientArxiu
     */
    public Long obtenirIdExpedientArxiu(String num, String any,
            String idUnitatGestora,
            String codiProcediment) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirNumVolumDeFormat
     */
    public BigDecimal obtenirNumVolumDeFormat(String format, String idioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirDescripcioClasseGenerica
     */
    public String obtenirDescripcioClasseGenerica(String idClasseGenerica,
            String idioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#arxivatExpedientsElectronics
     */
    public void arxivatExpedientsElectronics() {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirFormatDefecteUI
     */
    public String obtenirFormatDefecteUI(String idTipusFormat, String idioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirIdExpedientTra
     */
    public Long obtenirIdExpedientTra(long idExpArxiu) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirExpedientTra
     */
    public Map<String, Object> obtenirExpedientTra(String idExpTra) {
        throw new UnsupportedOperationException();
    }
}
