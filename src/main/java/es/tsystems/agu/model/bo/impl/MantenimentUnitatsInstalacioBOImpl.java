package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO;

/**
 * Implementació de la BO MantenimentUnitatsInstalacio.
 */
public class MantenimentUnitatsInstalacioBOImpl extends JdbcDaoSupport implements MantenimentUnitatsInstalacioBO {

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#desaUI
     */
    public void desaUI(long idTopograficaNova, long idUIAnterior,
            String numeroUI, String formatUI, long signaturaTopografica,
            String espaiLliure, String tipusArxiu, String nomUsuariAgu,
            String tipusFormat) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirDadesUI
     */
    public Map obtenirDadesUI(String idUI) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiExisteixTransferenciaEntradaPerUI
     */
    public boolean obtenirSiExisteixTransferenciaEntradaPerUI(String idArxiuTreball,
            String idUI) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiExisteixTransferenciaSortidaPerUI
     */
    public boolean obtenirSiExisteixTransferenciaSortidaPerUI(String idArxiuTreball,
            String idUI, int tipusComprovacio) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiUIEnExpedienteEnEvaluacion
     */
    public boolean obtenirSiUIEnExpedienteEnEvaluacion(String idUI) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiUIEnTrasllatPendent
     */
    public boolean obtenirSiUIEnTrasllatPendent(String idUI) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiUIModificable
     */
    public boolean obtenirSiUIModificable(String idUnitatArxiu,
            String tipusArxiu, long idUi) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#altaUI
     */
    public long altaUI(int idUnitatArxiu, int idUnitatGestora, short anyUI,
            int numeroUI, String tipusFormat, String espaiLliure,
            String classeProc, long idUnitatTopografica, String usuari,
            String formatUI, String tipusUnitatUsuari) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#comprovaExistenciaUI
     */
    public boolean comprovaExistenciaUI(String unidadGestora, int num, int any,
            String tipusFormat, boolean nomesUIInternas, String codiIdioma,
            String classeProcUi, String idUnitatArxiu) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirClauNumeracio
     */
    public String obtenirClauNumeracio(String tipusArxiu, int unitatGestora,
            int unitatArxiu, short any, String classe, String tipusFormat,
            long idUnitatTopografica) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirNumMaxUI
     */
    public List obtenirNumMaxUI(int idUnitatArxiu, int idUnitatGestora,
            String anyUI, String classeProcUI, String codiIdioma,
            String tipusFormat) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiExisteixNumeroUI
     */
    public List obtenirSiExisteixNumeroUI(String idUnitatArxiu,
            String idUnitatGestora, String anyUI, String classeProcUI,
            String formatUI, String numeroUI, String nivel, String deposito,
            String tipusNumeracio) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiExisteixNumeroUIDeposito
     */
    public List obtenirSiExisteixNumeroUIDeposito(String idUnitatArxiu,
            String formatUI, String numeroUI, String nivel, String deposito) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiExisteixNumeroUISenseAmbit
     */
    public List obtenirSiExisteixNumeroUISenseAmbit(int idUnitatArxiu,
            int idUnitatGestora, String anyUI, String classeProcUI,
            String formatUI, String numeroUI, String signaturaTopografica,
            String codiIdioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiExisteixNumeroUIContingut
     */
    public List obtenirSiExisteixNumeroUIContingut(String idUnitatArxiu,
            String idUnitatGestora, String anyUI, String classeProcUI,
            String tipusFormatUI, String numeroUI) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#tractamentUIBuida
     */
    public void tractamentUIBuida(Long idUIAntiga, String tipusArxiu,
            String usuariBaixa) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#descripcionUnitatGestora
     */
    public String descripcionUnitatGestora(String idUnitatArxiu,
            String codiIdioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#descripcionTipologiaDocomental
     */
    public String descripcionTipologiaDocomental(long codiClasse,
            String codiIdioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirUIDipositAmbTopografica
     */
    public List obtenirUIDipositAmbTopografica(int idUnitatArxiu,
            int idUnitatGestora, String anyUI, String classeProcUI,
            String tipusFormatUI, String numeroUI, String signaturaTopografica,
            String codiIdioma) {
        throw new UnsupportedOperationException();
    }
}
