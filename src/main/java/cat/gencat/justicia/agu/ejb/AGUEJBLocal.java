package cat.gencat.justicia.agu.ejb;

import cat.gencat.agu.model.Agutbincidencia;
import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.ejb.EJBLocalObject;

/**
 * Interficie que defineix els mètodes exposats localment del EJB AGUEJB
 * associat al DAO
 */
public interface AGUEJBLocal extends EJBLocalObject {

    /**
     * Mètode per comprobar si ja existeix un expedient associat a una unitat
     * gestora amb la mateixa sequència, any i número
     * 
     * @param unidadGestora
     * @param numero
     * @param any
     * @param tipusProcediment
     * @param idioma
     * @return
     */
    public boolean comprovaExpedientArxivable(int unidadGestora, int numero,
	    int any, String tipusProcediment, String idioma);

    /**
     * Mètode que retorna el número d'expedients amb el número introduït
     * 
     * @param numero
     * @return
     */
    public int obtenirVolumNumMaxExpedient(String numero);

    /**
     * Mètode per comprovar el número d'unitats instal·lades que existeixen
     * segons les dades introduïdes a la cerca
     * 
     * @param idUnitatArxiu
     * @param idUnitatGestora
     * @param anyUI
     * @param classeProcUI
     * @param formatUI
     * @param numeroUI
     * @param nivel
     * @param deposito
     * @param tipusNumeracio
     * @return
     */
    public List obtenirSiExisteixNumeroUI(String idUnitatArxiu,
	    String idUnitatGestora, String anyUI, String classeProcUI, String formatUI,
	    String numeroUI, String nivel, String deposito, String tipusNumeracio);

    /**
     * Takes the same parameters as obtenirSiExisteixNumeroUI minus tipusNumeracio. The two names differ
     * by one letter, so check which one a call site binds to before changing either.
     */
    public List obtenrSiExisteixNumeroUI(String idUnitatArxiu, String idUnitatGestora,
	    String anyUI, String classeProcUI, String formatUI, String numeroUI,
	    String nivel, String deposito);

    /**
     * Narrower than the two variants above: it has no nivel or deposito parameter.
     */
    public List obtenirSiExisteixNumeroUIContingut(String idUnitatArxiu,
	    String idUnitatGestora, String anyUI, String classeProcUI, String tipusFormatUI,
	    String numeroUI);

    /**
     * Unlike the other obtenirSiExisteixNumeroUI variants, this one takes no idUnitatGestora, anyUI or classeProcUI.
     */
    public List obtenirSiExisteixNumeroUIDeposito(String idUnitatArxiu,
	    String formatUI, String numeroUI, String nivel, String deposito);

    /**
     * This is the only variant in the family with int idUnitatArxiu and idUnitatGestora. Callers holding these as
     * Strings must convert them first and reject non-numeric input before the call.
     */
    public List obtenirSiExisteixNumeroUISenseAmbit(int idUnitatArxiu, int idUnitatGestora,
	    String anyUI, String classeProcUI, String formatUI, String numeroUI,
	    String signaturaTopografica, String codiIdioma);

    /**
     * Mètode que retorna els llistats de les unitats indicades
     * 
     * @param idGrupsGus
     * @param tipusArxiu
     * @param tipusUnitat
     * @param codiIdioma
     * @throws JusticiaBusinessException
     */
    public List obtenirLlistats(List idGrupsGus, String tipusArxiu,
	    String tipusUnitat, String codiIdioma) throws JusticiaBusinessException;

    /**
     * Mètode que retorna tipologies documentals Map amb camps: idTipologia,
     * codiUnitat, codiTipologia, titol, descripcio, estat, tipus
     * 
     * @param unidadGestora
     * @param any
     * @param idioma
     * @param classeProcediment
     * @param anyInicialArxivableUI
     * @param idProcediment
     * @return
     */
    public Map obtenirTipologiaDocumental(int unidadGestora, int any,
	    String idioma, String classeProcediment, String anyInicialArxivableUI, Integer idProcediment);

    /**
     * Mètode que retorna si existeix una unitat a partir de codi unitat, tipus
     * de la mateixa i nom
     * 
     * @param idUnitatFuncional
     * @param tipusUnitat
     * @param codiUnitat
     * @param idUnitatPare
     * @return
     */
    public boolean existeixUnitat(int idUnitatFuncional, int tipusUnitat, String codiUnitat,
	    Long idUnitatPare);

    /**
     * idUnitat is a boxed Long and can be null by type. tipusUnitat is a primitive int and cannot.
     */
    public boolean existeixUIAssociada(Long idUnitat, int tipusUnitat);

    /**
     * Returns the new id as a primitive long, so the result is never null. Failure surfaces only
     * as JusticiaBusinessException or an unchecked exception.
     */
    public long altaUnitat(int idUnitatFuncional, int tipusUnitat, String codiUnitat,
	    String vigencia, Long idUnitatPare, String descUnitat, String nomUsuariAgu)
	    throws JusticiaBusinessException;

    /**
     * idUnitatPare and idUnitatTopografica are both Long and adjacent, so swapping them still compiles. The
     * parameter order also differs from altaUnitat, so keep the argument order exact at call
     * sites.
     */
    public void modificaUnitat(int idUnitatTreball, String codiUnitat, String vigencia,
	    String descUnitat, int tipusUnitat, Long idUnitatPare, Long idUnitatTopografica)
	    throws JusticiaBusinessException;

    /**
     * Mètode que retorna un expedient a partir de la codi unitat, any i
     * sequencia
     * 
     * @param unidadGestora
     * @param numero
     * @param any
     * @param tipusProcediment
     * @param idioma
     * @return
     */
    public Map obtenirExpedientArxivable(int unidadGestora, int numero,
	    int any, String tipusProcediment, String idioma);

    /**
     * Mètode de comprovació de volum amb el número introduit
     * 
     * @param codiUnitat
     * @param numero
     * @return
     */
    public boolean comprobaExistenciaVolumPaper(String codiUnitat, String numero);

    /**
     * Mètode de comprovació de volum de paper associat a l'expedient
     * 
     * @param codiUnitat
     * @param numero
     * @return
     */
    public boolean comprobaExistenciaVolumTipusFormat(String codiUnitat,
	    String numero);

    /**
     * Mètode que retorna la clau de numeració a asignar a una UI si aquesta
     * s'actualitza o es dona d'alta.
     * 
     * @param tipusArxiu
     * @param unitatGestora
     * @param unitatArxiu
     * @param any
     * @param classe
     * @param tipusFormat
     * @param idUnitatTopografica
     */
    public String obtenirClauNumeracio(String tipusArxiu, int unitatGestora, int unitatArxiu,
	    short any, String classe, String tipusFormat, long idUnitatTopografica);

    /**
     * Mètode que retorna els camps 'tipus' i 'descripcio' d'una unitat
     * 
     * @param codiUnitat
     * @param usuari
     * @return
     */
    public Map obtenirTipusiDescUnitat(int codiUnitat, String usuari);

    /**
     * Mètode que retorna la descripció de la classe genèrica, identificada amb
     * el paràmetre 'codi'
     * 
     * @return
     */
    public String obtenirDescripcioClasseGenerica(String idClasseGenerica, String idioma);

    /**
     * Mètode que retorna el tipus d'arxiu de les sollicituds de transferència
     * 
     * @return
     */
    public String obtenirTipusArxiu(String tipusUnitat);

    /**
     * Mètode que modifica l'estat d'una transferència d'entrada
     * 
     * @param idTransferencia
     * @param observacionsTransferencia
     * @param observacionsRevisio
     */
    public void modificaTransferenciaEntrada(long idTransferencia,
	    String observacionsTransferencia, String observacionsRevisio);

    /**
     * Mètode que modifica l'estat d'una transferència de sortida
     * 
     * @param codiUnitat
     * @param estat
     * @param usuari
     */
    public void modificaTransferenciaSortida(String codiUnitat, String estat,
	    String usuari);

    /**
     * Unlike modificaTransferenciaEntrada, this also takes codiUnitat and tipusArxiu. It
     * declares no checked exception.
     */
    public void modificaTransferenciaFinalitzada(long idTransferencia,
	    String usuariAgu, int codiUnitat, String codiIdioma, String tipusArxiu);

    /**
     * Mètode que retorna si existeixen estats considerats com estats de destí
     * pels expedients
     * 
     * @param arxiuTreballResponsable
     * @param arxiuTreballEntrega
     * @param tipusSollicitudDocumental
     * @param estatOrigen
     * @param codiIdioma
     */
    public boolean exiteixenEstatsDesti(boolean arxiuTreballResponsable,
	    boolean arxiuTreballEntrega, String tipusSollicitudDocumental, long estatOrigen, String codiIdioma);

    /**
     * Mètode que retorna l'arxiu destí d'una trasnferencia adscrita
     * 
     * @param codiUT
     * @param usuari
     * @return
     */
    public Integer obtenirArxiuDestiAdscrit(int codiUT, String usuari)
	    throws JusticiaBusinessException;

    /**
     * Mètode que retorna si pot haver transferencies entre unitats
     * 
     * @param codiUT
     * @param usuari
     * @return
     */
    public boolean obtenirDeterminacioArxiuDestiAdscrit(int codiUT,
	    String usuari) throws JusticiaBusinessException;

    /**
     * Mètode que retorna si el codi de la unitat és modificable
     * 
     * @return
     */
    public boolean obtenirSiCodiUTModificable(Long idUnitat, int tipusUnitat);

    /**
     * Mètode que modifica les sol·licituds documentals dels expedients de la
     * transferència donada
     * 
     * @param idTransferencia
     * @param nouArxiuResponsable
     * @param subconsulta
     * @param usuari
     */
    public void modificaSolicitudsDocumentalExpedientsTransferits(
	    long idTransferencia, int nouArxiuResponsable, String subconsulta, String usuari);

    /**
     * Mètode que modifica les transferencies de lectura que tenen expedient que
     * no són correctes
     * 
     * @param uts
     * @param estat
     * @param usuari
     */
    public void modificaTransferencia(String uts, String estat, String usuari);

    /**
     * Retorna la descripció de l'estat d'una sol·licitud documental.
     * 
     * @param idEstat
     * @param idioma
     * @return 'descripcio'
     */
    public String recuperaDescripcionEstadoSolicitud(Long idEstat,
	    String idioma);

    /**
     * Mètode que elimina un volum si aquest no està associat a cap expedient
     * 
     * @param idVolum
     * @param usuari
     * @return
     */
    public boolean eliminarVolum(long idVolum, String usuari);

    /**
     * Mètode que retorna la descripció de la tipologia documental relacionada
     * els parametres d'entrada
     * 
     * @param idTipologia
     * @param codiUnitat
     * @return 'descripcio'
     */
    public String descripcionTipologiaDocomental(long idTipologia,
	    String codiUnitat);

    /**
     * Mètode que retorna la descripció de la unitat gestora relacionada amb el
     * codi unitat rebut
     * 
     * @param idUnitatArxiu
     * @param idioma
     * @return 'descripcio'
     */
    public String descripcionUnitatGestora(String idUnitatArxiu, String idioma);

    /**
     * idExpedient is boxed. The raw Map result fixes no key or value types, so any cast at the
     * call site is unchecked against this signature.
     */
    public Map obtenirDadesExpedient(Long idExpedient, String idioma);

    /**
     * Mètode que desa les dades del nou volum creat
     * 
     * @param codiUnitat
     * @param numero
     * @param titol
     * @param tipus
     * @param format
     * @param any
     * @param sequencia
     * @param ubicacio
     * @param usuari
     * @param idExpedient
     * @param observacions
     * @param descripcio
     * @param referencia
     * @param estat
     * @param electronic
     * @param codiClasse
     * @param serie
     * @param subserie
     */
    public void altaVolumExpedient(String codiUnitat, String numero,
	    String titol, String tipus, String format, String any,
	    String sequencia, String ubicacio, String usuari, long idExpedient,
	    String observacions, String descripcio, String referencia,
	    String estat, boolean electronic, String codiClasse, String serie,
	    String subserie) throws JusticiaBusinessException;

    /**
     * Mètode que comprova les dades abans de donar d'alta un volum associat a
     * un expedient
     * 
     * @param codiUnitat
     * @param numero
     * @param titol
     * @param tipus
     * @param format
     * @param any
     * @param sequencia
     * @param ubicacio
     * @param usuari
     * @param idExpedient
     * @param observacions
     * @param descripcio
     * @param referencia
     * @param estat
     * @param electronic
     * @param codiClasse
     * @param serie
     * @param subserie
     */
    public void comprovaAltaVolumExpedient(String codiUnitat, String numero,
	    String titol, String tipus, String format, String any,
	    String sequencia, String ubicacio, String usuari, long idExpedient,
	    String observacions, String descripcio, String referencia,
	    String estat, boolean electronic, String codiClasse, String serie,
	    String subserie) throws JusticiaBusinessException;

    /**
     * Mètode per arxivar un únic expedient
     * 
     * @param idArxiuTreball
     * @param idUnitatGestora
     * @param idUI
     * @param idProcediment
     * @param usuari
     * @return
     */
    public long arxivatIndividual(int idArxiuTreball, int idUnitatGestora, long idUI,
	    String idProcediment, String usuari, String tipusFormat, short numVolum,
	    String observacions, boolean indEspaiLliure, boolean novaUI,
	    String tipologiaDocumental, long idUnitatTopografica, String classeProcediment, int numUI,
	    String formatUI, String tipusUnitatUsuari, String idioma)
	    throws JusticiaBusinessException;

    /**
     * Mètode per arxivar expedients de forma massiva
     * 
     * @param idArxiuTreball
     * @param idUnitatGestora
     * @param idUI
     * @param idsProcediment
     * @param usuari
     * @param tipusFormat
     * @param numVolum
     * @return
     * @throws JusticiaBusinessException
     */
    public List arxivatMassiu(int idArxiuTreball, int idUnitatGestora, long idUI,
	    String idsProcediment, String usuari, String tipusFormat, short numVolum,
	    String observacions, boolean indEspaiLliure, boolean novaUI,
	    String tipologiaDocumental, long idUnitatTopografica, String classeProcediment, int numUI,
	    String formatUI, String tipusUnitatUsuari, String idioma)
	    throws JusticiaBusinessException;

    /**
     * numero and any are ints here, while obtenirIdExpedientArxiu takes them as Strings. A
     * number beyond the int range cannot pass through this method.
     */
    public Map solicitaArxivar(int unidadArchivo, int unidadGestora, int numero,
	    int any, String tipusProcediment, String idioma)
	    throws JusticiaBusinessException;

    /**
     * Takes unidadGestora as a String plus numeroIni and numeroFi instead of a single numero. The
     * expedients are selected by the String[] checkbox.
     */
    public Map solicitaArxivarMassivament(String unidadGestora, int numeroIni, int numeroFi,
	    int any, String classeProcediment, String[] checkbox,
	    String idioma, String tipusSuport) throws JusticiaBusinessException;

    /**
     * anyProcediment is a short, so an int expression needs an explicit cast at the call site. Unlike
     * altaUnitat, no checked exception is declared, so a business failure cannot arrive as
     * JusticiaBusinessException.
     */
    public long altaExpedient(int idArxiuTreball, int numProcediment, short anyProcediment,
	    String tipusProcediment, String usuari, String idioma);

    /**
     * Mètode per afegir UIs a una transferència.
     * 
     * @param idTransferencia
     * @param idsUI
     * @param usuari
     * @param estat
     */
    public void altaUIsTransferencia(long idTransferencia, String[] idsUI,
	    String usuari, int estat) throws JusticiaBusinessException;

    /**
     * Both ids are primitives and cannot be null. altaUIsTransferencia, by contrast, takes the UI
     * ids as a String[].
     */
    public void eliminaUITransferencia(long idTransferencia, long idUI);

    /**
     * Mètode que obté l'identificador de l'expedient en arxiu associat los
     * valors de la solicitud de transferencia
     * 
     * @param codiUnitat
     * @param any
     * @param numero
     * @param unitatExpedient
     * @return
     */
    public Long obtenirIdExpedientArxiu(String codiUnitat, String any,
	    String numero, String unitatExpedient) throws JusticiaBusinessException;

    /**
     * The boxed Long result can be null by type. Unboxing it without a check throws
     * NullPointerException.
     */
    public Long obtenirIdExpedientTra(long idExpedient);

    /**
     * Keyed by idExpTra alone, with no codiUnitat, unlike most lookups in this interface.
     */
    public Map obtenirExpedientTra(String idExpTra);

    public List obtenirExpedientsNoExistents(String idExptra);

    /**
     * Mètode que tracta una petició SSE
     * 
     * @param identificador
     * @param timestamp
     * @param estat
     */
    public void tractarPeticioSse(String identificador, Date timestamp,
	    String estat) throws JusticiaBusinessException;

    /**
     * Mètode per desar les dades d'una transferencia .
     * 
     * @param nom
     * @param tipus
     * @param descripcio
     * @param codiUnitat
     * @param data
     * @param usuari
     * @param volums
     * @param estat
     * @return
     */
    public long altaTransferenciaEntrada(String nom, short tipus,
	    String descripcio, int codiUnitat, Date data, String usuari,
	    int volums, String estat) throws JusticiaBusinessException;

    /**
     * Mètode per aprovar la proposta de transferencia.
     * 
     * @param idTransferencia
     * @param tipusArxiu
     * @param idArxiuTreball
     * @param usuari
     */
    public void altaAcceptacioTransferenciaEntrada(long idTransferencia,
	    String tipusArxiu, int idArxiuTreball, String usuari);

    /**
     * Overloads altaAcceptacioTransferenciaEntrada: (long, int, String) versus (long, String, int,
     * String). The argument list picks the method at compile time, so a change to either parameter
     * list must keep them distinct.
     */
    public void altaAcceptacioTransferenciaEntrada(long idTransferencia,
	    int idArxiuTreball, String usuari);

    /**
     * Mètode per rebutjar la proposta de transferencia.
     * 
     * @param idTransferencia
     * @param idUnitatTreball
     * @param usuari
     */
    public void altaCancelacioTransferenciaEntrada(long idTransferencia,
	    int idUnitatTreball, String usuari);

    /**
     * Mètode per actualitzar les dades d'una transferencia Des del transferent
     * 
     * @param idTransferencia
     * @param estat
     * @param usuari
     */
    public void modificaTransferencia(Long idTransferencia, String estat,
	    String usuari);

    /**
     * Overloaded with a String id and a Long id. A bare null argument matches both and will not
     * compile, so a caller passing null must cast it to one type.
     */
    public Map obtenirDadesTransferencia(String idTransferencia, String idioma);

    /**
     * The Long overload. An argument whose static type is Long or long binds here, not to the
     * String form.
     */
    public Map obtenirDadesTransferencia(Long idTransferencia, String idioma);

    /**
     * The Entrada and Sortida variants take the id only as a String.
     */
    public Map obtenirDadesTransferenciaEntrada(String idTransferencia);

    public Map obtenirDadesTransferenciaSortida(String idTransferencia);

    /**
     * Mètode per validar l'estat de la transferencia al esborrar una
     * transferencia i descriptors
     * 
     * @param idTransferencia
     * @return
     */
    public boolean comprobaEsborrarExpedient(long idTransferencia);

    /**
     * Mètode que esborra el document ja no utilitzat pel document electronic
     * associat a l'ui.
     * 
     * @param numUnitatInstalacio
     * @param idioma
     * @param usuari
     */
    public void tractamentUIBuida(Long numUnitatInstalacio, String idioma,
	    String usuari);

    /**
     * 
     * Mètode per obtenir els perfils fins la revisió
     * 
     * @param idGrupGus
     * @return
     */
    public List obtenirPerfils(short idGrupGus);

    /**
     * Mètode que retorna el número de format de volums d'un tipus de format
     * 
     * @param codiUnitat
     * @param format
     * @return
     */
    public BigDecimal obtenirNumVolumDeFormat(String codiUnitat, String format);

    /**
     * 
     * Mètode per guardar les dades del formulari d'exportació d'inventari de
     * convertir a report java
     * 
     * @param unitatTreball
     * @param codiUnitatTreball
     * @param unitatGestora
     * @param any
     * @param numProcIni
     * @param numProcFin
     * @return
     */
    public byte[] obtenirDadesInventariExpedients(String unitatTreball,
	    String codiUnitatTreball, String unitatGestora, String any, String numProcIni,
	    String numProcFin, String classe, String custodiaInt, String custodiaExt,
	    String format, String codiIdioma, Locale locale,
	    ResourceBundle naming, String option)
	    throws JusticiaBusinessException;

    /**
     * 
     * Mètode que comprova el càrrec de l'usuari
     * 
     * @param indTipusFull
     * @param idioma
     * @param codiUnitatTreball
     * @param usuari
     * @param codiCarrec
     * @throws JusticiaBusinessException
     */
    public void comprobarCargoUsuario(int indTipusFull, String idioma, String codiUnitatTreball, String usuari, int codiCarrec) throws JusticiaBusinessException;
    
    /**
     * Several adjacent String parameters (codiIdioma, classeProcUi, idUnitatArxiu) mean a misordered call
     * still compiles, so keep the argument order exact.
     */
    public boolean comprovaExistenciaUI(String unidadGestora, int num, int any, String tipusFormat, boolean nomesUIInternas, String codiIdioma, String classeProcUi, String idUnitatArxiu);
    
    /**
     * Returns nothing. JusticiaBusinessException is the only declared outcome signal besides a
     * normal return.
     */
    public void comprovacioParametritzacio(String idUnitatFuncional, String tipusArxiu) throws JusticiaBusinessException;
    
    /**
     * Both idGrupsGus and the result are raw Lists, so element casts at call sites are unchecked
     * against this signature.
     */
    public List obtenirAccesOpcionsMenu(List idGrupsGus, String tipusArxiu, String tipusUnitat, String idioma, boolean noTeArxiuDestiAdscrit) throws JusticiaBusinessException;
    
    /**
     * Mètode que retorna la configuració d'un perfil
     * 
     * @param idGrupGus
     * @param idioma
     * @return
     */
    public List obtenirConfiguracioPerfils(short idGrupGus, String idioma);

    /**
     * Mètode que retorna les traduccions dels perfils
     * 
     * @param idioma
     * @return
     */
    public List obtenirTradPerfils(String idioma);

    
    /**
     * Mètode que guarda l'associació dels perfils amb els grups de la gerarquia SAT
     * 
     * @param discriminator
     * @param agrupacio
     */
    public void modificaAssociacioGrupPerfil(short discriminator, String[] agrupacio);
    /**
     * Mètode que obté un llistat d'una UIs concretes.
     * 
     * @param idSollicitud
     * @param estat
     * @param tipus
     * @param codiIdioma
     * @param locale
     * @param naming
     * @return
     */
    public byte[] obtenirLlistatUbicacions(List idSollicitud, String estat,
	    String tipus, String codiIdioma, Locale locale,
	    ResourceBundle naming) throws JusticiaBusinessException;

    /**
     * Mètode que obté un llistat d'una ubicacions concretes.
     * 
     * @param idVolumsRevision
     * @return
     */
    public byte[] obtenirVolumsLlistatUbicacions(List idVolumsRevision);

    /**
     * The output is returned as a byte array. locale and naming travel with the ids and codiIdioma.
     */
    public byte[] obtenirSortidaFullsSollicitud(List idsSollicitud, String codiIdioma, Locale locale,ResourceBundle naming) throws JusticiaBusinessException;
    
    public List obtenirEstructuraFullSolcitiud(List idsSolicitud);
    
    /**
     * Mètode que obté les dades de la revisió preliminar d'avaluació.
     * 
     * @param codiUnitat
     * @param unitatGestora
     * @param codiSerieDoc
     * @param anyIni
     * @param anyFin
     * @param anyFermesa
     * @param codiIdioma
     * @return
     */
    public byte[] obtenirDadesRevisioPreliminarEvaluacio(String codiUnitat, String unitatGestora, String codiSerieDoc, String anyIni, String anyFin, String anyFermesa, String codiIdioma) throws JusticiaBusinessException;
    
    /**
     * Mètode que obté el full de revisió.
     * 
     * @param idRevisio
     * @param codiIdioma
     * @param usuari
     * @param locale
     * @param naming
     * @return
     */
    public byte[] obtenirFullRevisio(long idRevisio, String codiIdioma, String usuari, Locale locale, ResourceBundle naming) throws JusticiaBusinessException;
        
    /**
     * idRevisio (Long) and codiUnitatTreball (Integer) are boxed and can be null by type.
     * estatTransferencia is a primitive long and cannot.
     */
    public void finalitzaRevisioTransferencia(Long idRevisio, long estatTransferencia, String usuari, String nomUsuari, Integer codiUnitatTreball, String codiIdioma, String tipusArxiu, String tipusNumeracio, Locale locale, ResourceBundle naming) throws JusticiaBusinessException;
    
    /**
     * void with a checked JusticiaBusinessException, so a normal return is the only success
     * signal.
     */
    public void comprovaUIsFinalRevisio(long idRevisio, String tipusArxiu, String idioma) throws JusticiaBusinessException;
    
    /**
     * It takes no transfer id: the numbering type follows from tipusArxiu and codiUnitatTreball.
     */
    public String tipusNumeracioRevisioTransferencia(String tipusArxiu, String codiUnitatTreball);
    
    /**
     * 
     * Mètode que crea un volum
     * 
     * @param idExpedient
     * @param tipologiaDocumental
     * @param tipusFormat
     * @return
     */
    public void altaVolum(long idExpedient, String tipologiaDocumental, String tipusFormat,
	    short numVolum, String observacions, long idUI, int numeroUI, long idUnitatTopografica, String formatUI, String indEspaiLliure,
	    String usuari, int idArxiuTreball, int idUnitatGestora, short anyUI, String tipusUnitatUsuari);
    
    /**
     * Thirteen of the sixteen parameters are Strings, including idVolum, numVolum and idUi. Only
     * idArxiuTreball, idUnitatGestora and anyUI are primitives, so swapped adjacent Strings compile without error.
     */
    public void modificarVolum(String idVolum, String tipologiaDocUI, String numVolum, String observacionsVolum, String idUi, String numUI, String indEspaiLliure, String idUnitatTopografica, String formatUI, String indicadorUI, String usuari, int idArxiuTreball, int idUnitatGestora, String classeProcediment, short anyUI, String tipusUnitatUsuari);
    
    public Map obtenirPropostaNouVolum(String idExpedient, String classe, String tipusFormat, String tipusArxiu, String idioma);
    
    /**
     * 
     * Mètode que obté les dades d'unes UIs concretes.
     * 
     * @param codiUnitatTreball
     * @param unitatGestora
     * @param ambitJuris
     * @param partitJud
     * @param any
     * @param tipologiaDoc
     * @param diposit
     * @param codiIdioma
     * @return
     */
    public byte[] obtenirDadesUI(String codiUnitatTreball,	String unitatGestora,String ambitJuris, String partitJud, String any, String tipologiaDoc, String diposit, String codiIdioma) throws JusticiaBusinessException; 
    
    /**
     * An overload of obtenirDadesUI by arity. This form takes a single String id, returns a Map
     * rather than a byte array, and declares no checked exception.
     */
    public Map obtenirDadesUI(String idUI);
    
    /**
     * Mètode per carregar un document GDO
     * 
     * @param doc
     * @param usuari
     * @param idUnitatGestora
     * @param organProductor
     * @param organTitular
     * @param tipusDocument
     * @return
     * @throws JusticiaBusinessException
     */
    public String notSupportsPujarDocumentGDO(byte[] doc, String usuari, String idUnitatGestora, String organProductor, String organTitular, String tipusDocument) throws JusticiaBusinessException;
    
    /**
     * Mètode que retorna les dades d'un volum
     * 
     * @param uts
     * @param usuari
     * @return
     */
    public Map obtenirDadesVolum(String uts, String usuari);
    
    /**
     * Mètode que retorna string parametre multivalor
     * 
     * @param codi
     * @param criteri
     * @param bool
     * @return
     */
    public String obtenirParametreMultiValor(String codi, String criteri, boolean bool);
    
    /**
     * 
     * Mètode per comprovar l'existencia del registre en la cerca
     * 
     * @param idTransferencia
     * @param dadesRevisioUIs
     * @param tipusNumeracio
     * @param idioma
     * @return
     */
    public List comprovaNumeroUIRevisioTranferenciaParcial(Long idTransferencia,
    	List dadesRevisioUIs, String tipusNumeracio, String idioma);

    /**
     * 
     * Mètode per comprovar l'existencia del registre en la cerca
     * 
     * @param idTransferencia
     * @param dadesRevisioUIs
     * @param tipusNumeracio
     * @param idioma
     * @return
     */
    public List comprovaNumeroUIRevisioTranferenciaTotal(Long idTransferencia, List dadesRevisioUIs, String tipusNumeracio, String idioma);
    
    /**
     * Mètode que modifica els volums existents al final de la revisió
     * @param idRevisio
     * @param usuari
     * @param estat
     * @param observacions
     */
    public void modificaVolumsExistentsFinalRevisio(long idRevisio, String usuari, String estat, String observacions);
    
    /**
     * 
     * Mètode que desa les dades de la revisió de les UI.
     * 
     * @param idRevisio
     * @param dadesRevisioUIs
     * @param tipusNumeracio
     * @param idioma
     */
    public void desaDadesRevisioUIs(Long idRevisio, List dadesRevisioUIs,String tipusNumeracio, String idioma) throws JusticiaSystemException;

    /**
     * 
     * Mètode per guardar les dades del formulari de la revisió del document de
     * revisió
     * 
     * @param idRevisio
     * @param dadesRevisioUI
     */
    public void modificaDadesRevisioUIs(Long idRevisio, List dadesRevisioUI);

    /**
     * 
     * Mètode per obtenir el id i el codi del volum
     * 
     * @param idExpedient
     * @param idArxiuTreballUsuari
     * @param tipusArxiu
     * @param codiIdioma
     * @return
     */
    public Map obtenirDadesVolumExpedient(long idExpedient, int idArxiuTreballUsuari, String tipusArxiu, String codiIdioma);
    
    /**
     * Mètode que desa dins un volum ja generat les dades editades a la revisió de la UI
     * 
     * @param idTransferencia
     * @param idUI
     * @param dadesRevisioVolums
     */
    public void modificaDadesRevisioVolums(long idTransferencia, long idUI, List dadesRevisioVolums);

    /**
     * Both ids are primitive longs and cannot be null.
     */
    public List obtenirDadesRevisioVolums(long idTransferencia, long idUI);
    
    /**
     * Mètode que elimina un volum de la revisió
     * 
     * @param idRevisio
     * @param idUIVolum
     * @param idVolum
     */
    public void eliminaVolumRevisio(long idRevisio, long idUIVolum, long idVolum);
    
    public List obtenirCombinacionsRenumeracio(String idTransferencia, String tipusNumeracio, String codiIdioma, String idUnitatArxiu);
    /**
     * 
     * Mètode que obté les dades del full de transferència
     * 
     * @param idTransferencia
     * @param codiIdioma
     * @return
     */
    public byte[] obtenirDadesFullTransferencia(long idTransferencia, String codiIdioma) throws JusticiaBusinessException;
    
    /**
     * Adds usuari compared with obtenirDadesFullTransferencia. Both return a byte array and
     * declare JusticiaBusinessException.
     */
    public byte[] obtenirFullTransferencia(long idTransferencia, String codiIdioma, String usuari) throws JusticiaBusinessException;
    
    public List obtenirLlistaDocumentsElectronicsGDO(String idExpedient, String codiIdioma, String usuari) throws JusticiaBusinessException;
    
    /**
     * Mètode que comprova si es necessari mirar el maxim dels volums i si calen unitats topografiques
     * @param idRevisio
     * @return
     */
    public boolean comprovacioUIsNumerablesAmbTopografica(long idRevisio);
    /**
     * Takes the same single long as comprovacioUIsNumerablesAmbTopografica. The primitive boolean
     * result is never null.
     */
    public boolean comprovacioUIsNumerablesMaxim(long idRevisio);
    /**
     * 
     * Mètode que fa les comprovacions prèvies a la renumeració de les UI.
     * 
     * @param codiUnitat
     * @param usuari
     */
    public void comprovacionsRenumeracioUIs(String codiUnitat, String usuari);
     /**
     * 
     * Mètode per seleccionar els documents GDO
     * 
     * @param codiUnitat
     * @param usuari
     * @param idioma
     * @return
     */
    public List obtenirDocumentsSegonNivelTra(String codiUnitat, String usuari, String idioma) throws JusticiaBusinessException;
    
    /**
     * 
     * Mètode per descarregar el contingut d'un document GDO
     * 
     * @param idDocument
     * @param usuari
     * @param idioma
     * @return
     */
    public byte[] obtenirDocument(Integer idDocument, String usuari, String idioma)
	    throws JusticiaBusinessException;
    
     /**
     * 
     * Mètode per obtenir el llisat de l'estructura topogràfica d'una uts
     * 
     * @param codiUnitat
     * @return
     */
    public Map obtenirUnitatsTopografiques(int codiUnitat) throws JusticiaBusinessException;
     
     /**
     * Métode per comprovar que les UI de la revisió tenen unitat topogràfica associada
     * @param idRevisio
     * @return
     */
    public String comprovacioUIsRevisades(long idRevisio);
     
    /**
     * void with a checked JusticiaBusinessException, so a normal return is the only success
     * signal.
     */
    public void comprovaEnviamentSignatura(String idTransferencia, String idioma) throws JusticiaBusinessException;
    
    public List obtenirNumMaxUI(int idUnitatArxiu, int idUnitatGestora, String anyUI, String classeProcUI, String codiIdioma, String tipusFormat);
    
    public void missatgeAmbRollback(String codiIdioma, List arrayComparacio);
   
    /**
     * idTransferencia and idUnitatArxiu are both Strings next to tipusArxiu and codiIdioma, so a swapped pair
     * still compiles.
     */
    public void altaRenumeracioUIs(String idTransferencia, String[] listaValorInicialModificada, String tipusArxiu, String idUnitatArxiu, String codiIdioma, String tipusNumeracio) throws JusticiaBusinessException;
  
    public List obtenirPropostaRenumeracioUIs(long idRevisio, String codiUnitatTreball, String codiIdioma, String tipusNumeracio) throws JusticiaBusinessException;
    
    /**
     * Takes listCombinacions as a raw List. It declares no checked exception, unlike
     * obtenirPropostaRenumeracioUIs.
     */
    public void renumeracioUIs(String idTransferencia, List listCombinacions);
    
    public boolean existeixDocumentElectronicExpedient(String idExpedient, String codiIdioma, String usuari) throws JusticiaBusinessException;

    
    public List obtenirUnitatsGestoresAdscrites(int idUnitatFuncional, String tipusArxiu) throws JusticiaBusinessException;
    
    /**
     * idUnitatArxiu and idUnitatGestora are ints, while anyUI, classeProcUI and numeroUI are
     * Strings.
     */
    public List obtenirUIDipositAmbTopografica(int idUnitatArxiu, int idUnitatGestora, String anyUI,
			String classeProcUI, String tipusFormatUI, String numeroUI, String signaturaTopografica, String codiIdioma);
    
    public List obtenirCodiNivells(String idUnitatArxiu, String idNivell, String idDiposit, String idPrestatgeria, String idModul, String idPrestatge);
    
    /**
     * 
     * Mètode que assigna la unitat topogràfica a les UI de la revisió.
     * 
     * @param idTransferencia
     * @param idUIs
     * @param idPrestatge
     * @param tipusNumeracio
     * @param codiIdioma
     * @param numUIs
     */
    public void altaAssignacioTopograficaUIsRevisio(long idTransferencia, String[] idUIs, long idPrestatge, String tipusNumeracio, String codiIdioma, String[] numUIs);
    
    /**
     * Uses the same id types as altaAssignacioTopograficaUIsRevisio, in the same order
     * idTransferencia, idUIs, idPrestatge. Both ids are longs, so swapping them compiles.
     */
    public List assignacioTopograficaUIsRevisio(long idTransferencia, String[] idUIs, long idPrestatge);
    
    
    /**
     * Returns a primitive boolean, so the only possible results are true and false; there is no
     * null result.
     */
    public boolean obtenirSiUIEnExpedienteEnEvaluacion(String idUI);

    public boolean obtenirSiUIEnTrasllatPendent(String idUI);
    
    public boolean obtenirSiUIModificable(String idUnitatArxiu, String tipusArxiu, long idUi);
    
    public boolean obtenirSiExisteixTransferenciaEntradaPerUI(String idArxiuTreball, String idUI);
    
    /**
     * Adds an int tipusComprovacio filter that the Entrada variant above does not take.
     */
    public boolean obtenirSiExisteixTransferenciaSortidaPerUI(String idArxiuTreball, String idUI, int tipusComprovacio);
    
    public String obtenirParametreUnic(String codiPropietat);
    
    /**
     * dataInici and dataFi are adjacent Dates, so swapping them compiles. This method takes
     * idIncidencia but no idUnitatTopografica, while altaIncidencia takes idUnitatTopografica but no id.
     */
    public void modificaIncidencia(long idIncidencia, int idTipusIncidencia, Date dataInici, Date dataFi, BigDecimal mlAfectats, String descIncidencia,String usuari);
   
    /**
     * dataInici and dataFi are adjacent Dates here as well. The result is void, so no new id
     * is returned to the caller.
     */
    public void altaIncidencia(int idUnitatTopografica, int idTipusIncidencia, Date dataInici, Date dataFi, BigDecimal mlAfectats, String descIncidencia,String usuari);
   
    /**
     * Takes only a primitive id, with no usuari, unlike altaIncidencia and modificaIncidencia.
     */
    public void eliminaIncidencia(long idIncidencia);
    
    /**
     * Returns the Agutbincidencia type directly rather than a raw Map.
     */
    public Agutbincidencia obtenirIncidencia(long idIncidencia);
    
    public void eliminaUnitat(long idUnitat);

    /**
     * Shares the unidadGestora, numeroIni, numeroFi, any and classeProcediment parameters with solicitaArxivarMassivament.
     * It returns void, so JusticiaBusinessException is its only declared failure signal.
     */
    public void comprovaFiltresArxivatMassiu(String unidadGestora, int numeroIni, int numeroFi, int any,  String classeProcediment) throws JusticiaBusinessException;
    
    /**
     * Overloaded with the single-String form below. The argument list decides the binding, and
     * with it whether the result is a boolean or a Map.
     */
    public boolean comprovaExpedientArxivat(int unidadGestora, int numero, int any, String tipusProcediment);
    
    /**
     * A one-argument overload returning a Map, unlike the four-argument boolean form above.
     */
    public Map comprovaExpedientArxivat(String idCodiBarres);
    
    /**
     * paginaActual and registresPerPagina are boxed Integers and can be null by type. parametres is a raw
     * Map.
     */
    public Map consultaVolumsElec(Map parametres, Integer paginaActual, Integer registresPerPagina)throws JusticiaBusinessException;
    
    public List comprovaExpedientsSolicitudDocumentalEntrega(List idsExpedient);
    
    /**
     * indTipusFull and responsableSignatura are primitive ints, while idTransferencia stays a String.
     * dades is passed as a byte array.
     */
    public void solicitaEnviamentSignaturaDocumentTransferencia(String idTransferencia, int indTipusFull, String idioma, String tipusUnitatTreball, String codiUnitatTreball, String codiUsuari, String nomUsuari, int responsableSignatura, byte[] dades) throws JusticiaBusinessException;
 
     public String obtenirFormatDefecteUI(String idTipusFormat, String idioma);
     
     /**
     * 
     * Mètode per seleccionar l'expedient desitjat de la BD
     * 
     * @param identificador
     * @return
     */
    public Map obtenirExpedient(Long identificador);
    
    public Map obtenirDadesGeneralsExpedient(Long identificador, String idioma, String usuari) throws JusticiaBusinessException;
    
    /**
     * 
     * Mètode per obtenir una unitat
     * 
     * @param identificador
     * @return
     */
    public Map obtenirUnitat(Long identificador);
    
     /**
     *
     * Mètode que modifica l'estat de les sol·licituds documentals.
     *
     * @param idSolicituds
     * @param usuario
     * @param estatDesti
     * @param observacions
     * @param resultatGDO
     * @param idUnitatGestora
     */
    public void modificaEstatSollicitudsDocumentals(List idSolicituds, String usuario, Long estatDesti, String observacions, Map resultatGDO, String idUnitatGestora);
    

     /**
     *
     * Mètode que canvia l'estat de les sol·licituds documentals.
     *
     * @param idSolicituds
     * @param estatOrigen
     * @param estatDesti
     * @param observacions
     * @param codiIdioma
     * @param usuari
     * @param idUnitatGestora
     * @param locale
     * @param naming
     */
    public void canviEstatSollicitudsDocumentals(List idSolicituds, Long estatOrigen, Long estatDesti, String observacions, String codiIdioma, String usuari, String idUnitatGestora, Locale locale, ResourceBundle naming) throws JusticiaBusinessException;
    
     /**
     * 
     * Mètode per obtenir els fulls de les sol·licituds documentals
     * 
     * @param idSolicituds
     * @param estatOrigen
     * @param estatDesti
     * @param observacions
     * @param codiIdioma
     * @param locale
     * @param naming
     * @param repetirPerUI
     * @return
     */
    public Map obtenirFullsSollicitudsDocumentals(List idSolicituds, Long estatOrigen, Long estatDesti, String observacions, String codiIdioma, Locale locale, ResourceBundle naming, boolean repetirPerUI) throws JusticiaBusinessException;
    
    /**
     * anyProcediment is a short, so an int expression needs an explicit cast. idUnitatFuncional and numeroProcediment are ints
     * here, not Strings.
     */
    public void altaSollicitudDocumental(String usuari, String tipusArxiu, String codiIdioma, int idUnitatFuncional, int numeroProcediment, short anyProcediment, String codiProcediment, boolean incloureCD, String tipusSollicitud, String observacions) throws JusticiaBusinessException;
    
    public Map obtenirDadesSolicitudDocumentalEnCurs(Long idExpedient, String idioma);
    
    /**
     * The Entrada and Sortida variants share the same (int, List) signature and differ only by
     * name.
     */
    public List obtenirSiExpedientsTranferenciaEntrada(int idArxiuTreball, List idsExpedient);
    
    public List obtenirSiExpedientsTranferenciaSortida(int idArxiuTreball, List idsExpedient);
    
    /**
     * Overloaded by an extra int idUnitatFuncional. This three-argument form takes none.
     */
    public byte[] obtenirDocumentTransferencia(long idTransferencia, String usuari, String flagTransfRev) throws JusticiaBusinessException;
    
    public byte[] obtenirDocumentTransferencia(long idTransferencia, int idUnitatFuncional, String usuari, String flagTransfRev) throws JusticiaBusinessException;
        
    /**
     * anyUI is a short and needs an explicit cast from int. The new id is returned as a
     * primitive long.
     */
    public long altaUI(int idUnitatArxiu, int idUnitatGestora, short anyUI, int numeroUI, String tipusFormat, String espaiLliure, String classeProc, long idUnitatTopografica, String usuari, String formatUI, String tipusUnitatUsuari);
    
    /**
     * idUIAnterior and signaturaTopografica are both longs with numeroUI and formatUI between them. Unlike
     * altaUI, this method declares JusticiaBusinessException.
     */
    public void desaUI(long idTopograficaNova,long  idUIAnterior,String  numeroUI,String  formatUI, long signaturaTopografica, String espaiLliure, String tipusArxiu, String nomUsuariAgu, String tipusFormat) throws JusticiaBusinessException;
     /**
     * 
     * Metode per obtenir els estats dels volums
     * 
     * @param codiUnitat
     * @param idVolum
     * @return
     */
    public Map obtenirEstatsVolum(String codiUnitat, long idVolum) throws JusticiaBusinessException;
}
