package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.sse.ServeiSignatura;
import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.TransferenciesBO;

/**
 * Implementació de la BO Transferencies.
 */
public class TransferenciesBOImpl extends JdbcDaoSupport implements TransferenciesBO {

    /**
     * Servei de signatura electrònica (SSE)
     */
    private ServeiSignatura serveiSignatura;

    public void setServeiSignatura(ServeiSignatura serveiSignatura) {
        this.serveiSignatura = serveiSignatura;
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#altaAcceptacioTransferenciaEntrada
     */
    public void altaAcceptacioTransferenciaEntrada(long idTransferencia,
            int idArxiuTreball, String usuario) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#altaAcceptacioTransferenciaEntrada
     */
    public void altaAcceptacioTransferenciaEntrada(long idTransferencia,
            String tipusArxiu, int idArxiuTreball, String usuario) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#altaCancelacioTransferenciaEntrada
     */
    public void altaCancelacioTransferenciaEntrada(long idTransferencia,
            int idUnitatTreball, String usuario) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#altaTransferenciaEntrada
     */
    public long altaTransferenciaEntrada(String tipusTransferencia,
            short anyTransferencia, String tipologiaDocumental, int arxiuOrigen,
            Date dataPlanificada, String observaciones, int arxiuDesti,
            String codiUsuariAgu) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#altaUIsTransferencia
     */
    public void altaUIsTransferencia(long idTransferencia, String[] idsUI,
            String nomUsuariAgu,
            int unitatEstat) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#eliminaUITransferencia
     */
    public void eliminaUITransferencia(long idTransferencia, long idUI) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#modificaSolicitudsDocumentalExpedientsTransferits
     */
    public void modificaSolicitudsDocumentalExpedientsTransferits(long idTransferencia,
            int nouArxiuResponsable, String subconsulta, String usuario) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#modificaTransferencia
     */
    public void modificaTransferencia(Long idTransferencia,
            String dataPlanificada, String observacions) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#modificaTransferenciaEntrada
     */
    public void modificaTransferenciaEntrada(long idTransferencia,
            String observacionsTransferencia, String observacionsRevisio) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirDadesFullTransferencia
     */
    public byte[] obtenirDadesFullTransferencia(long idTransferencia,
            String codiIdioma) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirDadesTransferencia
     */
    public Map obtenirDadesTransferencia(Long idTransfer, String idiom) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirDocumentTransferencia
     */
    public byte[] obtenirDocumentTransferencia(long idTransferencia,
            int idUnitatFuncional, String usuari,
            String flagTransfRev) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirDocumentTransferencia
     */
    public byte[] obtenirDocumentTransferencia(long idTransferencia,
            String usuari,
            String flagTransfRev) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirFullTransferencia
     */
    public byte[] obtenirFullTransferencia(long idTransferencia,
            String codiIdioma, String usuari) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#solicitaEnviamentSignaturaDocumentTransferencia
     */
    public void solicitaEnviamentSignaturaDocumentTransferencia(String idTransferencia,
            int indTipusFull, String idioma, String tipusUnitatTreball,
            String codiUnitatTreball, String codiUsuari, String nomUsuari,
            int responsableSignatura,
            byte[] dades) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#comprovaEnviamentSignatura
     */
    public void comprovaEnviamentSignatura(String idTransferencia,
            String idioma) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#comprobarCargoUsuario
     */
    public void comprobarCargoUsuario(int indTipusFull, String idioma,
            String codiUnitatTreball, String codiUsuari,
            int codiCarrec) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirUnitatsTopografiques
     */
    public Map<Long,
            String> obtenirUnitatsTopografiques(int codiUnitatGestora)
            throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirEstatsVolum
     */
    public Map<Long, String> obtenirEstatsVolum(String idioma,
            long idExcluida) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirFullRevisio
     */
    public byte[] obtenirFullRevisio(long idTransferencia, String codiIdioma,
            String usuari, Locale locale,
            ResourceBundle bundle) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#tractarPeticioSse
     */
    public void tractarPeticioSse(String idPeticioSSE, Date dataEstatSSE,
            String idEstatSSE) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }
}
