package es.tsystems.agu.model.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.List;
import java.util.Map;

/**
 * Interfície de la BO MantenimentUnitatsTopografiques.
 */
public interface MantenimentUnitatsTopografiquesBO {

    /**
     * Alta d'una unitat topogràfica; retorna el seu identificador.
     */
    public long altaUnitat(int idUnitatFuncional, int tipusUnitat,
            String codiUnitat, String vigencia, Long idUnitatPare,
            String descUnitat,
            String nomUsuariAgu) throws JusticiaBusinessException;

    /**
     * Elimina una unitat topogràfica.
     */
    public void eliminaUnitat(long idUnitat);

    /**
     * Modifica una unitat topogràfica.
     */
    public void modificaUnitat(int idUnitatTreball, String codiUnitat,
            String vigencia, String descUnitat, int tipusUnitat,
            Long idUnitatPare,
            Long idUnitatTopografica) throws JusticiaBusinessException;

    /**
     * Indica si ja existeix la unitat topogràfica.
     */
    public boolean existeixUnitat(int idUnitatFuncional, int tipusUnitat,
            String codiUnitat, Long idUnitatPare);

    /**
     * Indica si el codi de la unitat topogràfica es pot modificar.
     */
    public boolean obtenirSiCodiUTModificable(Long idUnitatTopografica,
            int tipusUnitat);

    /**
     * Unitats vigents d'un nivell sota la unitat del nivell superior.
     */
    public List obtenirCodiNivells(String idUnitatArxiu, String idNivell,
            String idDiposit, String idPrestatgeria, String idModul,
            String idPrestatge);

    /**
     * Dades d'una unitat topogràfica amb la seva signatura.
     */
    public Map obtenirUnitat(Long idUnitat);

    /**
     * Indica si hi ha alguna UI activa a la unitat topogràfica o per sota.
     */
    public boolean existeixUIAssociada(Long idUnitatTopografica,
            int tipusUnitat);
}
