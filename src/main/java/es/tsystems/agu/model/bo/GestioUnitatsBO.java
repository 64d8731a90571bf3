package es.tsystems.agu.model.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.List;
import java.util.Map;

/**
 * Interfície de la BO GestioUnitats.
 */
public interface GestioUnitatsBO {

    /**
     * Tipus i descripció d'una unitat.
     */
    public Map<String, String> obtenirTipusiDescUnitat(int idUnitatFuncional,
            String codiIdioma);

    /**
     * Indica si la unitat té un arxiu de destí adscrit.
     */
    public boolean obtenirDeterminacioArxiuDestiAdscrit(int idUnitatFuncional,
            String tipusArxiu) throws JusticiaBusinessException;

    /**
     * Arxiu de destí adscrit a la unitat, o null.
     */
    public Integer obtenirArxiuDestiAdscrit(int idUnitatFuncional,
            String tipusArxiu) throws JusticiaBusinessException;

    /**
     * Unitats que envien els seus expedients a l'arxiu.
     */
    public List<Integer> obtenirUnitatsGestoresAdscrites(int idUnitatFuncional,
            String tipusArxiu) throws JusticiaBusinessException;
}
