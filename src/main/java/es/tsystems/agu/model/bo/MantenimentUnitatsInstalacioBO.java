package es.tsystems.agu.model.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.List;
import java.util.Map;

/**
 * Interfície de la BO MantenimentUnitatsInstalacio.
 */
public interface MantenimentUnitatsInstalacioBO {

    /**
     * Desa el canvi d'ubicació o de número d'una UI.
     */
    public void desaUI(long idTopograficaNova, long idUIAnterior,
            String numeroUI, String formatUI, long signaturaTopografica,
            String espaiLliure, String tipusArxiu, String nomUsuariAgu,
            String tipusFormat) throws JusticiaBusinessException;

    /**
     * Dades d'una UI.
     */
    public Map obtenirDadesUI(String idUI);

    /**
     * Indica si la UI és en una transferència oberta d'entrada.
     */
    public boolean obtenirSiExisteixTransferenciaEntradaPerUI(String idArxiuTreball,
            String idUI);

    /**
     * Indica si la UI és en una transferència oberta de sortida.
     */
    public boolean obtenirSiExisteixTransferenciaSortidaPerUI(String idArxiuTreball,
            String idUI, int tipusComprovacio);

    /**
     * Indica si la UI conté expedients en avaluació.
     */
    public boolean obtenirSiUIEnExpedienteEnEvaluacion(String idUI);

    /**
     * Indica si la UI té un trasllat pendent.
     */
    public boolean obtenirSiUIEnTrasllatPendent(String idUI);

    /**
     * Indica si la UI es pot modificar.
     */
    public boolean obtenirSiUIModificable(String idUnitatArxiu,
            String tipusArxiu, long idUi);

    /**
     * Alta d'una UI; retorna el seu identificador.
     */
    public long altaUI(int idUnitatArxiu, int idUnitatGestora, short anyUI,
            int numeroUI, String tipusFormat, String espaiLliure,
            String classeProc, long idUnitatTopografica, String usuari,
            String formatUI, String tipusUnitatUsuari);

    /**
     * Indica si existeix la UI.
     */
    public boolean comprovaExistenciaUI(String unidadGestora, int num, int any,
            String tipusFormat, boolean nomesUIInternas, String codiIdioma,
            String classeProcUi, String idUnitatArxiu);

    /**
     * Clau de numeració d'una UI.
     */
    public String obtenirClauNumeracio(String tipusArxiu, int unitatGestora,
            int unitatArxiu, short any, String classe, String tipusFormat,
            long idUnitatTopografica);

    /**
     * UI amb el número més alt de la clau.
     */
    public List obtenirNumMaxUI(int idUnitatArxiu, int idUnitatGestora,
            String anyUI, String classeProcUI, String codiIdioma,
            String tipusFormat);

    /**
     * UI amb el número donat dins la seva clau de numeració.
     */
    public List obtenirSiExisteixNumeroUI(String idUnitatArxiu,
            String idUnitatGestora, String anyUI, String classeProcUI,
            String formatUI, String numeroUI, String nivel, String deposito,
            String tipusNumeracio);

    /**
     * UI amb el número donat dins el dipòsit.
     */
    public List obtenirSiExisteixNumeroUIDeposito(String idUnitatArxiu,
            String formatUI, String numeroUI, String nivel, String deposito);

    /**
     * UI amb el número donat a tot l'arxiu.
     */
    public List obtenirSiExisteixNumeroUISenseAmbit(int idUnitatArxiu,
            int idUnitatGestora, String anyUI, String classeProcUI,
            String formatUI, String numeroUI, String signaturaTopografica,
            String codiIdioma);

    /**
     * UI amb el número donat i els seus volums.
     */
    public List obtenirSiExisteixNumeroUIContingut(String idUnitatArxiu,
            String idUnitatGestora, String anyUI, String classeProcUI,
            String tipusFormatUI, String numeroUI);

    /**
     * Dona de baixa una UI que s'ha quedat sense volums.
     */
    public void tractamentUIBuida(Long idUIAntiga, String tipusArxiu,
            String usuariBaixa);

    /**
     * Descripció d'una unitat.
     */
    public String descripcionUnitatGestora(String idUnitatArxiu,
            String codiIdioma);

    /**
     * Descripció d'una tipologia documental.
     */
    public String descripcionTipologiaDocomental(long codiClasse,
            String codiIdioma);

    /**
     * UI amb el número donat que tenen prestatge.
     */
    public List obtenirUIDipositAmbTopografica(int idUnitatArxiu,
            int idUnitatGestora, String anyUI, String classeProcUI,
            String tipusFormatUI, String numeroUI, String signaturaTopografica,
            String codiIdioma);
}
