package es.tsystems.agu.model.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.List;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import es.tsystems.agu.model.bo.GestioPerfilsBO;

/**
 * Implementació de la BO GestioPerfils.
 */
public class GestioPerfilsBOImpl extends JdbcDaoSupport implements GestioPerfilsBO {

    /**
     * @see es.tsystems.agu.model.bo.GestioPerfilsBO#obtenirAccesOpcionsMenu
     */
    public List obtenirAccesOpcionsMenu(List<Integer> idGrupsGus,
            String tipusArxiu, String tipusUnitat, String codiIdioma,
            boolean noTeArxiuDestiAdscrit) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.GestioPerfilsBO#modificaAssociacioGrupPerfil
     */
    public void modificaAssociacioGrupPerfil(short idGrupGus,
            String[] idPerfils) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.GestioPerfilsBO#obtenirConfiguracioPerfils
     */
    public List obtenirConfiguracioPerfils(short idGrupGrus, String codiIdioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.GestioPerfilsBO#obtenirPerfils
     */
    public List obtenirPerfils(short idGrupGrus) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.GestioPerfilsBO#obtenirTradPerfils
     */
    public List obtenirTradPerfils(String codiIdioma) {
        throw new UnsupportedOperationException();
    }

    /**
     * @see es.tsystems.agu.model.bo.GestioPerfilsBO#obtenirLlistats
     */
    public List<String[]> obtenirLlistats(List<Integer> idGrupsGus,
            String tipusArxiu, String tipusUnitat,
            String codiIdioma) throws JusticiaBusinessException {
        throw new UnsupportedOperationException();
    }
}
