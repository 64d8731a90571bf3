package es.tsystems.agu.model.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Interfície de la BO Transferencies.
 */
public interface TransferenciesBO {

    /**
     * Accepta una transferència d'entrada.
     */
    public void altaAcceptacioTransferenciaEntrada(long idTransferencia,
            int idArxiuTreball, String usuario);

    /**
     * Accepta una transferència d'entrada.
     */
    public void altaAcceptacioTransferenciaEntrada(long idTransferencia,
            String tipusArxiu, int idArxiuTreball, String usuario);

    /**
     * Cancel·la una transferència d'entrada.
     */
    public void altaCancelacioTransferenciaEntrada(long idTransferencia,
            int idUnitatTreball, String usuario);

    /**
     * Alta d'una transferència; retorna el seu identificador.
     */
    public long altaTransferenciaEntrada(String tipusTransferencia,
            short anyTransferencia, String tipologiaDocumental, int arxiuOrigen,
            Date dataPlanificada, String observaciones, int arxiuDesti,
            String codiUsuariAgu) throws JusticiaBusinessException;

    /**
     * Afegeix UI a una transferència.
     */
    public void altaUIsTransferencia(long idTransferencia, String[] idsUI,
            String nomUsuariAgu,
            int unitatEstat) throws JusticiaBusinessException;

    /**
     * Treu una UI d'una transferència.
     */
    public void eliminaUITransferencia(long idTransferencia, long idUI);

    /**
     * Canvia l'arxiu responsable de les sol·licituds dels expedients transferits.
     */
    public void modificaSolicitudsDocumentalExpedientsTransferits(long idTransferencia,
            int nouArxiuResponsable, String subconsulta, String usuario);

    /**
     * Modifica la data i les observacions d'una transferència.
     */
    public void modificaTransferencia(Long idTransferencia,
            String dataPlanificada, String observacions);

    /**
     * Modifica les observacions d'una transferència d'entrada.
     */
    public void modificaTransferenciaEntrada(long idTransferencia,
            String observacionsTransferencia, String observacionsRevisio);

    /**
     * Full de transferència en PDF.
     */
    public byte[] obtenirDadesFullTransferencia(long idTransferencia,
            String codiIdioma) throws JusticiaBusinessException;

    /**
     * Dades d'una transferència amb les seves UI.
     */
    public Map obtenirDadesTransferencia(Long idTransfer, String codiIdioma);

    /**
     * Últim document enviat a signar de la transferència.
     */
    public byte[] obtenirDocumentTransferencia(long idTransferencia,
            int idUnitatFuncional, String usuari,
            String flagTransfRev) throws JusticiaBusinessException;

    /**
     * Últim document enviat a signar de la transferència.
     */
    public byte[] obtenirDocumentTransferencia(long idTransferencia,
            String usuari,
            String flagTransfRev) throws JusticiaBusinessException;

    /**
     * Últim full de transferència enviat a signar.
     */
    public byte[] obtenirFullTransferencia(long idTransferencia,
            String codiIdioma, String usuari) throws JusticiaBusinessException;

    /**
     * Envia a signar un full de la transferència.
     */
    public void solicitaEnviamentSignaturaDocumentTransferencia(String idTransferencia,
            int indTipusFull, String idioma, String tipusUnitatTreball,
            String codiUnitatTreball, String codiUsuari, String nomUsuari,
            int responsableSignatura,
            byte[] dades) throws JusticiaBusinessException;

    /**
     * Comprova que la transferència es pot enviar a signar.
     */
    public void comprovaEnviamentSignatura(String idTransferencia,
            String idioma) throws JusticiaBusinessException;

    /**
     * Comprova que l'usuari té el càrrec a la unitat.
     */
    public void comprobarCargoUsuario(int indTipusFull, String idioma,
            String codiUnitatTreball, String codiUsuari,
            int codiCarrec) throws JusticiaBusinessException;

    /**
     * Prestatges vigents de l'arxiu amb la seva signatura.
     */
    public Map<Long,
            String> obtenirUnitatsTopografiques(int codiUnitatGestora)
            throws JusticiaBusinessException;

    /**
     * Estats de volum.
     */
    public Map<Long, String> obtenirEstatsVolum(String idioma,
            long idExcluida) throws JusticiaBusinessException;

    /**
     * Full de revisió en PDF.
     */
    public byte[] obtenirFullRevisio(long idTransferencia, String codiIdioma,
            String usuari, Locale locale,
            ResourceBundle bundle) throws JusticiaBusinessException;

    /**
     * Tracta la resposta del servei de signatura.
     */
    public void tractarPeticioSse(String idPeticioSSE, Date dataEstatSSE,
            String idEstatSSE) throws JusticiaBusinessException;
}
