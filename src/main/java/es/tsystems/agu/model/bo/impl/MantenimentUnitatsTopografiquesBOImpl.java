package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO;

/**
 * Implementació de la BO MantenimentUnitatsTopografiques.
 */
public class MantenimentUnitatsTopografiquesBOImpl extends JdbcDaoSupport implements MantenimentUnitatsTopografiquesBO {

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#altaUnitat
     */
    public long altaUnitat(int idUnitatFuncional, int tipusUnitat,
            String codiUnitat, String vigencia, Long idUnitatPare,
            String descUnitat,
            String nomUsuariAgu) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#eliminaUnitat
     */
    public void eliminaUnitat(long idUnitat) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#modificaUnitat
     */
    public void modificaUnitat(int idUnitatTreball, String codiUnitat,
            String vigencia, String descUnitat, int tipusUnitat,
            Long idUnitatPare,
            Long idUnitatTopografique) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#existeixUnitat
     */
    public boolean existeixUnitat(int idUnitatFuncional, int tipusUnitat,
            String codiUnitat, Long idUnitatPare) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#obtenirSiCodiUTModificable
     */
    public boolean obtenirSiCodiUTModificable(Long idUnitatTopografica,
            int tipusUnitat) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#obtenirCodiNivells
     */
    public List obtenirCodiNivells(String idUnitatArxiu, String idNivell,
            String idDiposit, String idPrestatgeria, String idModul,
            String idPrestatge) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#obtenirUnitat
     */
    public Map obtenirUnitat(Long idUnitat) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#existeixUIAssociada
     */
    public boolean existeixUIAssociada(Long idUnitatTopografica,
            int tipusUnitat) {
        throw new UnsupportedOperationException();
    }
}
