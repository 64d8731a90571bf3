package es.tsystems.agu.model.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.util.List;

/**
 * Interfície de la BO GestioPerfils.
 */
public interface GestioPerfilsBO {

    /**
     * Opcions de menú que poden obrir els grups GUS donats.
     */
    public List obtenirAccesOpcionsMenu(List<Integer> idGrupsGus,
            String tipusArxiu, String tipusUnitat, String codiIdioma,
            boolean noTeArxiuDestiAdscrit) throws JusticiaBusinessException;

    /**
     * Substitueix els perfils associats a un grup GUS.
     */
    public void modificaAssociacioGrupPerfil(short idGrupGus,
            String[] idPerfils);

    /**
     * Tots els perfils, marcats 'S'/'N' segons si el grup els té.
     */
    public List obtenirConfiguracioPerfils(short idGrupGus, String codiIdioma);

    /**
     * Identificadors dels perfils d'un grup GUS.
     */
    public List obtenirPerfils(short idGrupGus);

    /**
     * Identificador i descripció de cada perfil.
     */
    public List obtenirTradPerfils(String codiIdioma);

    /**
     * Llistats que poden executar els grups GUS donats.
     */
    public List<String[]> obtenirLlistats(List<Integer> idGrupsGus,
            String tipusArxiu, String tipusUnitat,
            String codiIdioma) throws JusticiaBusinessException;
}
