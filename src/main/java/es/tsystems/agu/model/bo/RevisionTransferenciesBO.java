package es.tsystems.agu.model.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;

import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Interfície de la BO RevisionTransferencies.
 */
public interface RevisionTransferenciesBO {

    /**
     * Desa els prestatges i els números de les UI revisades.
     */
    public void altaAssignacioTopograficaUIsRevisio(long idTransferencia,
            String[] idUIs, long idPrestatge, String tipusNumeracio,
            String codiIdioma, String[] numUIs);

    /**
     * Renumera les UI de cada combinació des dels valors inicials.
     */
    public void altaRenumeracioUIs(String idTransferencia,
            String[] listaValorInicialModificada, String tipusArxiu,
            String idUnitatArxiu, String codiIdioma,
            String tipusNumeracio) throws JusticiaBusinessException;

    /**
     * Proposta de prestatges per a les UI revisades.
     */
    public List assignacioTopograficaUIsRevisio(long idTransferencia,
            String[] idUIs, long idPrestatge);

    /**
     * Números de UI repetits entre les files donades, o null.
     */
    public List comprovaNumeroUIRevisioTranferenciaParcial(Long idTransferencia,
            List<String[]> dadesRevisioUIs, String tipusNumeracio,
            String codiIdioma);

    /**
     * Números de UI repetits de tota la transferència, o null.
     */
    public List comprovaNumeroUIRevisioTranferenciaTotal(Long idTransferencia,
            List<String[]> dadesRevisioUIs, String tipusNumeracio,
            String codiIdioma);

    /**
     * Comprova les UI abans de finalitzar la revisió.
     */
    public void comprovaUIsFinalRevisio(long idTransferencia, String tipusArxiu,
            String codiIdioma) throws JusticiaBusinessException;

    /**
     * Indica si les UI necessiten prestatge per numerar-se.
     */
    public boolean comprovacioUIsNumerablesAmbTopografica(long idTransferencia);

    /**
     * Indica si cal numerar des del màxim.
     */
    public boolean comprovacioUIsNumerablesMaxim(long idTransferencia);

    /**
     * Números de les UI no revisades, o null.
     */
    public String comprovacioUIsRevisades(long idTransferencia);

    /**
     * Desa la revisió de les UI.
     */
    public void desaDadesRevisioUIs(Long idTransferencia,
            List<String[]> dadesRevisioUIs, String tipusNumeracio,
            String codiIdioma) throws JusticiaSystemException;

    /**
     * Treu un volum de la UI a la revisió.
     */
    public void eliminaVolumRevisio(long idTransferencia, long idUIVolum,
            long idVolum);

    /**
     * Modifica la revisió de les UI.
     */
    public void modificaDadesRevisioUIs(Long idTransferencia,
            List<String[]> dadesRevisioUIs);

    /**
     * Modifica la revisió dels volums d'una UI.
     */
    public void modificaDadesRevisioVolums(long idTransferencia, long idUI,
            List<String[]> dadesRevisioVolums);

    /**
     * Passa les UI revisades a l'arxiu de destí.
     */
    public void modificaTransferenciaFinalitzada(long idTransferencia,
            String usuariAgu, int codiUnitatTreball, String codiIdioma,
            String tipusArxiu);

    /**
     * Torna a arxivar els volums revisats a l'arxiu de destí.
     */
    public void modificaVolumsExistentsFinalRevisio(long idTransferencia,
            String usuariAgu, String codiIdioma, String tipusArxiuTreball);

    /**
     * Claus de numeració de les UI amb el primer número lliure.
     */
    public List<String[]> obtenirCombinacionsRenumeracio(String idTransferencia,
            String tipusNumeracio, String codiIdioma, String idUnitatArxiu);

    /**
     * Proposta de números per a les UI.
     */
    public List<String[]> obtenirPropostaRenumeracioUIs(long idTransferencia,
            String codiUnitatTreball, String codiIdioma,
            String tipusNumeracio) throws JusticiaBusinessException;

    /**
     * Desa els números nous de les UI.
     */
    public void renumeracioUIs(String idTransferencia,
            List<String[]> listCombinacions);

    /**
     * Tipus de numeració de l'arxiu.
     */
    public String tipusNumeracioRevisioTransferencia(String tipusArxiu,
            String codiUnitatTreball);

    /**
     * Volums de la UI a la revisió.
     */
    public List<Long> obtenirDadesRevisioVolums(long idTransferencia, long idUI);

    /**
     * Llança l'error que desfà la crida amb els números repetits.
     */
    public void missatgeAmbRollback(String codiIdioma,
            List<Object[]> arrayComparacio);

    /**
     * Full de revisió en PDF.
     */
    public byte[] obtenirFullRevisio(long idTransferencia, String codiIdioma,
            String usuari, Locale locale,
            ResourceBundle bundle) throws JusticiaBusinessException;
}
