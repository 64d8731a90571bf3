package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;

import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO;
import es.tsystems.agu.model.bo.TransferenciesBO;
import es.tsystems.agu.model.bo.RevisionTransferenciesBO;

/**
 * Implementació de la BO RevisionTransferencies.
 */
public class RevisionTransferenciesBOImpl extends JdbcDaoSupport implements RevisionTransferenciesBO {

    /**
     * BO de Transferències
     */
    private TransferenciesBO transferenciesBO;

    public void setTransferenciesBO(TransferenciesBO transferenciesBO) {
        this.transferenciesBO = transferenciesBO;
    }

    /**
     * BO de Manteniment d'Unitats d'Instal·lació
     */
    private MantenimentUnitatsInstalacioBO mantenimentUnitatsInstalacioBO;

    public void setMantenimentUnitatsInstalacioBO(MantenimentUnitatsInstalacioBO mantenimentUnitatsInstalacioBO) {
        this.mantenimentUnitatsInstalacioBO = mantenimentUnitatsInstalacioBO;
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#altaAssignacioTopograficaUIsRevisio
     */
    public void altaAssignacioTopograficaUIsRevisio(long idTransferencia,
            String[] idUIs, long idPrestatge, String tipusNumeracio,
            String codiIdioma, String[] numUIs) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#altaRenumeracioUIs
     */
    public void altaRenumeracioUIs(String idTransferencia,
            String[] listaValorInicialModificada, String tipusArxiu,
            String idUnitatArxiu, String codiIdioma,
            String tipusNumeracio) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#assignacioTopograficaUIsRevisio
     */
    public List assignacioTopograficaUIsRevisio(long idTransferencia,
            String[] idUIs, long idPrestatge) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#comprovaNumeroUIRevisioTranferenciaParcial
     */
    public List comprovaNumeroUIRevisioTranferenciaParcial(Long idTransferencia,
            List<String[]> dadesRevisioUIs, String tipusNumeracio,
            String codiIdioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#comprovaNumeroUIRevisioTranferenciaTotal
     */
    public List comprovaNumeroUIRevisioTranferenciaTotal(Long idTransferencia,
            List<String[]> dadesRevisioUIs, String tipusNumeracio,
            String codiIdioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#comprovaUIsFinalRevisio
     */
    public void comprovaUIsFinalRevisio(long idTransferencia, String tipusArxiu,
            String codiIdioma) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#comprovacioUIsNumerablesAmbTopografica
     */
    public boolean comprovacioUIsNumerablesAmbTopografica(long idTransferencia) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#comprovacioUIsNumerablesMaxim
     */
    public boolean comprovacioUIsNumerablesMaxim(long idTransferencia) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#comprovacioUIsRevisades
     */
    public String comprovacioUIsRevisades(long idTransferencia) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#desaDadesRevisioUIs
     */
    public void desaDadesRevisioUIs(Long idTransferencia,
            List<String[]> dadesRevisioUIs, String tipusNumeracio,
            String codiIdioma) throws JusticiaSystemException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#eliminaVolumRevisio
     */
    public void eliminaVolumRevisio(long idTransferencia, long IdUIVolum,
            long idVolumTrnsfer) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#modificaDadesRevisioUIs
     */
    public void modificaDadesRevisioUIs(Long idTransferencia,
            List<String[]> dadesRevsioUIs) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#modificaDadesRevisioVolums
     */
    public void modificaDadesRevisioVolums(long idTransferencia, long idUI,
            List<String[]> dadesRevisioVolums) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#modificaTransferenciaFinalitzada
     */
    public void modificaTransferenciaFinalitzada(long idTransferencia,
            String usuariAgu, int codiUnitatTreball, String codiIdioma,
            String tipusArxiu) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#modificaVolumsExistentsFinalRevisio
     */
    public void modificaVolumsExistentsFinalRevisio(long idTransferencia,
            String usuariAgu, String codiIdioma, String tipusArxiuTreball) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#obtenirCombinacionsRenumeracio
     */
    public List<String[]> obtenirCombinacionsRenumeracio(String idTransferencia,
            String tipusNumeracio, String codiIdioma, String idUnitatArxiu) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#obtenirPropostaRenumeracioUIs
     */
    public List<String[]> obtenirPropostaRenumeracioUIs(long idTransferencia,
            String codiUnitatTreball, String codiIdioma,
            String tipusNumeracio) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#renumeracioUIs
     */
    public void renumeracioUIs(String idTransferencia,
            List<String[]> listCombinacions) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#tipusNumeracioRevisioTransferencia
     */
    public String tipusNumeracioRevisioTransferencia(String tipusArxiu,
            String codiUnitatTreball) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#obtenirDadesRevisioVolums
     */
    public List<Long> obtenirDadesRevisioVolums(long idTransferencia, long idUI) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#missatgeAmbRollback
     */
    public void missatgeAmbRollback(String codiIdioma,
            List<Object[]> arrayComparacio) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#obtenirFullRevisio
     */
    public byte[] obtenirFullRevisio(long idTransferencia, String codiIdioma,
            String usuari, Locale locale,
            ResourceBundle bundle) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }
}
