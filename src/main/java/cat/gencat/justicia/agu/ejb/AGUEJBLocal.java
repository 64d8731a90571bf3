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
     * @param codiUnitat
     * @param any
     * @param sequencia
     * @param numero
     * @param usuari
     * @return
     */
    public boolean comprovaExpedientArxivable(int codiUnitat, int any,
	    int sequencia, String numero, String usuari);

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
     * @param codiUnitat
     * @param any
     * @param tipus
     * @param sequencia
     * @param numero
     * @param titol
     * @param format
     * @param ubicacio
     * @param usuari
     * @return
     */
    public List obtenirSiExisteixNumeroUI(String codiUnitat,
	    String any, String tipus, String sequencia, String numero,
	    String titol, String format, String ubicacio, String usuari);

    /**
     * Takes the same parameters as obtenirSiExisteixNumeroUI minus ubicacio. The two names differ
     * by one letter, so check which one a call site binds to before changing either.
     */
    public List obtenrSiExisteixNumeroUI(String codiUnitat, String any,
	    String tipus, String sequencia, String numero, String titol,
	    String format, String usuari);

    /**
     * Narrower than the two variants above: it has no titol, format or ubicacio parameter.
     */
    public List obtenirSiExisteixNumeroUIContingut(String codiUnitat,
	    String any, String tipus, String sequencia, String numero,
	    String usuari);

    /**
     * Unlike the other obtenirSiExisteixNumeroUI variants, this one takes no sequencia.
     */
    public List obtenirSiExisteixNumeroUIDeposito(String codiUnitat,
	    String any, String tipus, String numero, String usuari);

    /**
     * This is the only variant in the family with int codiUnitat and any. Callers holding these as
     * Strings must convert them first and reject non-numeric input before the call.
     */
    public List obtenirSiExisteixNumeroUISenseAmbit(int codiUnitat, int any,
	    String tipus, String sequencia, String numero, String titol,
	    String format, String usuari);

    /**
     * Mètode que retorna els llistats de les unitats indicades
     * 
     * @param idsUnitat
     * @param usuari
     * @param idioma
     * @param format
     * @throws JusticiaBusinessException
     */
    public List obtenirLlistats(List idsUnitat, String usuari,
	    String idioma, String format) throws JusticiaBusinessException;

    /**
     * Mètode que retorna tipologies documentals Map amb camps: idTipologia,
     * codiUnitat, codiTipologia, titol, descripcio, estat, tipus
     * 
     * @param codiUnitat
     * @param any
     * @param tipus
     * @param estat
     * @param usuari
     * @param sequencia
     * @return
     */
    public Map obtenirTipologiaDocumental(int codiUnitat, int any,
	    String tipus, String estat, String usuari, Integer sequencia);

    /**
     * Mètode que retorna si existeix una unitat a partir de codi unitat, tipus
     * de la mateixa i nom
     * 
     * @param codiUnitat
     * @param tipus
     * @param nom
     * @param idPare
     * @return
     */
    public boolean existeixUnitat(int codiUnitat, int tipus, String nom,
	    Long idPare);

    /**
     * idUnitat is a boxed Long and can be null by type. codiUnitat is a primitive int and cannot.
     */
    public boolean existeixUIAssociada(Long idUnitat, int codiUnitat);

    /**
     * Returns the new id as a primitive long, so the result is never null. Failure surfaces only
     * as JusticiaBusinessException or an unchecked exception.
     */
    public long altaUnitat(int codiUnitat, int tipus, String nom,
	    String descripcio, Long idPare, String usuari, String idioma)
	    throws JusticiaBusinessException;

    /**
     * idUnitat and idPare are both Long and adjacent, so swapping them still compiles. The
     * parameter order also differs from altaUnitat, so keep the argument order exact at call
     * sites.
     */
    public void modificaUnitat(int codiUnitat, String nom, String descripcio,
	    String usuari, int tipus, Long idUnitat, Long idPare)
	    throws JusticiaBusinessException;

    /**
     * Mètode que retorna un expedient a partir de la codi unitat, any i
     * sequencia
     * 
     * @param codiUnitat
     * @param any
     * @param sequencia
     * @param numero
     * @param usuari
     * @return
     */
    public Map obtenirExpedientArxivable(int codiUnitat, int any,
	    int sequencia, String numero, String usuari);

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
     * @param numero
     * @param codiUnitat
     * @param any
     * @param tipus
     * @param format
     * @param usuari
     * @param volum
     */
    public String obtenirClauNumeracio(String numero, int codiUnitat, int any,
	    short tipus, String format, String usuari, long volum);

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
    public String obtenirDescripcioClasseGenerica(String codi, String idioma);

    /**
     * Mètode que retorna el tipus d'arxiu de les sollicituds de transferència
     * 
     * @return
     */
    public String obtenirTipusArxiu(String codi);

    /**
     * Mètode que modifica l'estat d'una transferència d'entrada
     * 
     * @param idTransferencia
     * @param estat
     * @param usuari
     */
    public void modificaTransferenciaEntrada(long idTransferencia,
	    String estat, String usuari);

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
     * Unlike modificaTransferenciaEntrada, this also takes codiUnitat and observacions. It
     * declares no checked exception.
     */
    public void modificaTransferenciaFinalitzada(long idTransferencia,
	    String estat, int codiUnitat, String observacions, String usuari);

    /**
     * Mètode que retorna si existeixen estats considerats com estats de destí
     * pels expedients
     * 
     * @param perTransferencia
     * @param perSortida
     * @param estat
     * @param idUnitat
     * @param usuari
     */
    public boolean exiteixenEstatsDesti(boolean perTransferencia,
	    boolean perSortida, String estat, long idUnitat, String usuari);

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
    public boolean obtenirSiCodiUTModificable(Long idUnitat, int codigoUT);

    /**
     * Mètode que modifica les sol·licituds documentals dels expedients de la
     * transferència donada
     * 
     * @param idTransferencia
     * @param tipus
     * @param estat
     * @param usuari
     */
    public void modificaSolicitudsDocumentalExpedientsTransferits(
	    long idTransferencia, int tipus, String estat, String usuari);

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
     * @param idSollicitud
     * @param idioma
     * @return 'descripcio'
     */
    public String recuperaDescripcionEstadoSolicitud(Long idSollicitud,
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
     * @param codiUnitat
     * @param idioma
     * @return 'descripcio'
     */
    public String descripcionUnitatGestora(String codiUnitat, String idioma);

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
     * @param codiUnitat
     * @param any
     * @param sequencia
     * @param idExpedient
     * @param transferencia
     * @return
     */
    public long arxivatIndividual(int codiUnitat, int any, long sequencia,
	    String idExpedient, String transferencia, String usuari, short model,
	    String observacions, boolean electronic, boolean tmodel3,
	    String fullSignat, long idUI, String uiTranslation, int unitat,
	    String elecTranslation, String nomUT, String signatura)
	    throws JusticiaBusinessException;

    /**
     * Mètode per arxivar expedients de forma massiva
     * 
     * @param codiUnitat
     * @param any
     * @param sequencia
     * @param idExpedient
     * @param transferencia
     * @param usuari
     * @param model
     * @return
     * @throws JusticiaBusinessException
     */
    public List arxivatMassiu(int codiUnitat, int any, long sequencia,
	    String idExpedient, String transferencia, String usuari, short model,
	    String observacions, boolean electronic, boolean tmodel3,
	    String fullSignat, long idUI, String uiTranslation, int unitat,
	    String elecTranslation, String nomUT, String signatura)
	    throws JusticiaBusinessException;

    /**
     * sequencia is an int here, while arxivatIndividual and arxivatMassiu take a long. A sequence
     * value beyond the int range cannot pass through this method.
     */
    public Map solicitaArxivar(int codiUnitat, int any, int sequencia,
	    int model, String usuari, String idioma)
	    throws JusticiaBusinessException;

    /**
     * Takes uts as a String plus an interval instead of a single sequencia. The expedients are
     * selected by the String[] idsExpedient.
     */
    public Map solicitaArxivarMassivament(String uts, int any, int interval,
	    int model, String usuari, String[] idsExpedient,
	    String observacions, String idioma) throws JusticiaBusinessException;

    /**
     * tipus is a short, so an int expression needs an explicit cast at the call site. Unlike
     * altaUnitat, no checked exception is declared, so a business failure cannot arrive as
     * JusticiaBusinessException.
     */
    public long altaExpedient(int codiUnitat, int any, short tipus,
	    String numero, String titol, String usuari);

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
     * Keyed by numero alone, with no codiUnitat, unlike most lookups in this interface.
     */
    public Map obtenirExpedientTra(String numero);

    public List obtenirExpedientsNoExistents(String codiUnitat);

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
     * @param estat
     * @param expedients
     * @param usuari
     */
    public void altaAcceptacioTransferenciaEntrada(long idTransferencia,
	    String estat, int expedients, String usuari);

    /**
     * Overloads altaAcceptacioTransferenciaEntrada: (long, int, String) versus (long, String, int,
     * String). The argument list picks the method at compile time, so a change to either parameter
     * list must keep them distinct.
     */
    public void altaAcceptacioTransferenciaEntrada(long idTransferencia,
	    int codiUnitat, String usuari);

    /**
     * Mètode per rebutjar la proposta de transferencia.
     * 
     * @param idTransferencia
     * @param motiu
     * @param usuari
     */
    public void altaCancelacioTransferenciaEntrada(long idTransferencia,
	    int motiu, String usuari);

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
     * @param perfil
     * @return
     */
    public List obtenirPerfils(short perfil);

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
     * @param codiUnitat
     * @param ubicacio
     * @param any
     * @param tipus
     * @param sequencia
     * @param usuari
     * @return
     */
    public byte[] obtenirDadesInventariExpedients(String codiUnitat,
	    String ubicacio, String any, String tipus, String sequencia,
	    String usuari, String titol, String numero, String serie,
	    String subserie, String format, Locale locale,
	    ResourceBundle naming, String observacions)
	    throws JusticiaBusinessException;

    /**
     * 
     * Mètode que comprova el càrrec de l'usuari
     * 
     * @param codiUnitat
     * @param perfil
     * @param funcio
     * @param usuari
     * @param listValues
     * @throws JusticiaBusinessException
     */
    public void comprobarCargoUsuario(int codiUnitat, String perfil, String funcio, String usuari, int listValues) throws JusticiaBusinessException;
    
    /**
     * Several adjacent String parameters (format, ubicacio, usuari, tipus) mean a misordered call
     * still compiles, so keep the argument order exact.
     */
    public boolean comprovaExistenciaUI(String numero, int codiUnitatMaterial, int any, String format, boolean electronic, String ubicacio, String usuari, String tipus);
    
    /**
     * Returns nothing. JusticiaBusinessException is the only declared outcome signal besides a
     * normal return.
     */
    public void comprovacioParametritzacio(String codiUnitat, String usuari) throws JusticiaBusinessException;
    
    /**
     * Both opcions and the result are raw Lists, so element casts at call sites are unchecked
     * against this signature.
     */
    public List obtenirAccesOpcionsMenu(List opcions, String usuari, String perfil, String idioma, boolean administrador) throws JusticiaBusinessException;
    
    /**
     * Mètode que retorna la configuració d'un perfil
     * 
     * @param idPerfil
     * @param idioma
     * @return
     */
    public List obtenirConfiguracioPerfils(short idPerfil, String idioma);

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
     * @param idUIs
     * @param idioma
     * @param codiUnitat
     * @param usuari
     * @param locale
     * @param naming
     * @return
     */
    public byte[] obtenirLlistatUbicacions(List idUIs, String idioma,
	    String codiUnitat, String usuari, Locale locale,
	    ResourceBundle naming) throws JusticiaBusinessException;

    /**
     * Mètode que obté un llistat d'una ubicacions concretes.
     * 
     * @param idVolumsRevision
     * @return
     */
    public byte[] obtenirVolumsLlistatUbicacions(List idVolumsRevision);

    /**
     * The output is returned as a byte array. locale and naming travel with the ids and usuari.
     */
    public byte[] obtenirSortidaFullsSollicitud(List idsDoc, String usuari, Locale locale,ResourceBundle naming) throws JusticiaBusinessException;
    
    public List obtenirEstructuraFullSolcitiud(List idsSolicitud);
    
    /**
     * Mètode que obté les dades de la revisió preliminar d'avaluació.
     * 
     * @param codiUnitat
     * @param any
     * @param tipus
     * @param numero
     * @param usuari
     * @param idioma
     * @param observacuions
     * @return
     */
    public byte[] obtenirDadesRevisioPreliminarEvaluacio(String codiUnitat, String any, String tipus, String numero, String usuari, String idioma, String observacuions) throws JusticiaBusinessException;
    
    /**
     * Mètode que obté el full de revisió.
     * 
     * @param idRevisio
     * @param usuari
     * @param codiUnitat
     * @param locale
     * @param naming
     * @return
     */
    public byte[] obtenirFullRevisio(long idRevisio, String usuari, String codiUnitat, Locale locale, ResourceBundle naming) throws JusticiaBusinessException;
        
    /**
     * idRevisio (Long) and unitat (Integer) are boxed and can be null by type. idTransferencia is
     * a primitive long and cannot.
     */
    public void finalitzaRevisioTransferencia(Long idRevisio, long idTransferencia, String usuari, String idioma, Integer unitat, String codiUnitat, String observacions, String estat, Locale locale, ResourceBundle naming) throws JusticiaBusinessException;
    
    /**
     * void with a checked JusticiaBusinessException, so a normal return is the only success
     * signal.
     */
    public void comprovaUIsFinalRevisio(long idRevisio, String usuari, String idioma) throws JusticiaBusinessException;
    
    /**
     * idTransferencia is a String here, while most transfer methods take long or Long.
     */
    public String tipusNumeracioRevisioTransferencia(String idTransferencia, String usuari);
    
    /**
     * 
     * Mètode que crea un volum
     * 
     * @param idExpedient
     * @param uts
     * @param usuari
     * @return
     */
    public void altaVolum(long idExpedient, String uts, String usuari,
	    short estat, String titol, long sequencia, int any, long idUI, String url, String observacions,
	    String referencia, int pagInici, int pagFi, short tipus, String descripcio);
    
    /**
     * Thirteen of the sixteen parameters are Strings, including idVolum, any and sequencia. Only
     * pagInici, pagFi and estat are primitives, so swapped adjacent Strings compile without error.
     */
    public void modificarVolum(String idVolum, String codiUnitat, String numero, String titol, String tipus, String format, String any, String sequencia, String ubicacio, String usuari, String observacions, int pagInici, int pagFi, String descripcio, short estat, String referencia);
    
    public Map obtenirPropostaNouVolum(String codiUnitat, String numero, String tipus, String format, String usuari);
    
    /**
     * 
     * Mètode que obté les dades d'unes UIs concretes.
     * 
     * @param unitat
     * @param any
     * @param tipusUnitat
     * @param sequencia
     * @param titol
     * @param format
     * @param ubicacio
     * @param usuari
     * @return
     */
    public byte[] obtenirDadesUI(String unitat,	String any,String tipusUnitat, String sequencia, String titol, String format, String ubicacio, String usuari) throws JusticiaBusinessException; 
    
    /**
     * An overload of obtenirDadesUI by arity. This form takes a single String id, returns a Map
     * rather than a byte array, and declares no checked exception.
     */
    public Map obtenirDadesUI(String idUI);
    
    /**
     * Mètode per carregar un document GDO
     * 
     * @param contingut
     * @param nomDocument
     * @param contentType
     * @param usuari
     * @param criteri
     * @param tipus
     * @return
     * @throws JusticiaBusinessException
     */
    public String notSupportsPujarDocumentGDO(byte[] contingut, String nomDocument, String contentType, String usuari, String criteri, String tipus) throws JusticiaBusinessException;
    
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
     * @param idUnitats
     * @param usuari
     * @param idioma
     * @return
     */
    public List comprovaNumeroUIRevisioTranferenciaParcial(Long idTransferencia,
    	List idUnitats, String usuari, String idioma);

    /**
     * 
     * Mètode per comprovar l'existencia del registre en la cerca
     * 
     * @param idTransferencia
     * @param idUnitats
     * @param usuari
     * @param idioma
     * @return
     */
    public List comprovaNumeroUIRevisioTranferenciaTotal(Long idTransferencia, List idUnitats, String usuari, String idioma);
    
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
     * @param errors
     * @param usuari
     * @param idioma
     */
    public void desaDadesRevisioUIs(Long idRevisio, List errors,String usuari, String idioma) throws JusticiaSystemException;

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
     * @param idVolum
     * @param sequaencia
     * @param uts
     * @param usuari
     * @return
     */
    public Map obtenirDadesVolumExpedient(long idVolum, int sequaencia, String uts, String usuari);
    
    /**
     * Mètode que desa dins un volum ja generat les dades editades a la revisió de la UI
     * 
     * @param idVolumActual
     * @param idRevisio
     * @param dadesVolum
     */
    public void modificaDadesRevisioVolums(long idVolumActual, long idRevisio, List dadesVolum);

    /**
     * Both ids are primitive longs and cannot be null.
     */
    public List obtenirDadesRevisioVolums(long idVolum, long idRevisio);
    
    /**
     * Mètode que elimina un volum de la revisió
     * 
     * @param idRevisio
     * @param idVolum
     * @param idUI
     */
    public void eliminaVolumRevisio(long idRevisio, long idVolum, long idUI);
    
    public List obtenirCombinacionsRenumeracio(String codiUnitat, String ubicacio, String tipusDocument, String usuari);
    /**
     * 
     * Mètode que obté les dades del full de transferència
     * 
     * @param idTransferencia
     * @param usuari
     * @return
     */
    public byte[] obtenirDadesFullTransferencia(long idTransferencia, String usuari) throws JusticiaBusinessException;
    
    /**
     * Adds codiUnitat compared with obtenirDadesFullTransferencia. Both return a byte array and
     * declare JusticiaBusinessException.
     */
    public byte[] obtenirFullTransferencia(long idTransferencia, String codiUnitat, String usuari) throws JusticiaBusinessException;
    
    public List obtenirLlistaDocumentsElectronicsGDO(String codiUnitat, String usuari, String idioma) throws JusticiaBusinessException;
    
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
    public void comprovaEnviamentSignatura(String document, String usuari) throws JusticiaBusinessException;
    
    public List obtenirNumMaxUI(int codiUnitat, int any, String tipusUnitat, String usuari, String observacions, String ubicacio);
    
    public void missatgeAmbRollback(String identificador, List parametres);
   
    /**
     * codiUTS and codiUTSCentre are both Strings next to numero and usuari, so a swapped pair
     * still compiles.
     */
    public void altaRenumeracioUIs(String codiUTS, String[] idsUIs, String numero, String codiUTSCentre, String usuari, String idioma) throws JusticiaBusinessException;
  
    public List obtenirPropostaRenumeracioUIs(long idRevisio, String ubicacio, String numero, String usuari) throws JusticiaBusinessException;
    
    /**
     * Takes proposta as a raw List. It declares no checked exception, unlike
     * obtenirPropostaRenumeracioUIs.
     */
    public void renumeracioUIs(String uts, List proposta);
    
    public boolean existeixDocumentElectronicExpedient(String unitat, String numero, String idioma) throws JusticiaBusinessException;

    
    public List obtenirUnitatsGestoresAdscrites(int codiUT, String linia) throws JusticiaBusinessException;
    
    /**
     * reinsertar is a String, not a boolean. codiUnitat and any are ints, while sequencia and
     * numero are Strings.
     */
    public List obtenirUIDipositAmbTopografica(int codiUnitat, int any, String tipus,
			String sequencia, String numero, String titol, String format, String reinsertar);
    
    public List obtenirCodiNivells(String uts, String criteri, String idioma, String columna, String usuari, String codi);
    
    /**
     * 
     * Mètode que assigna la unitat topogràfica a les UI de la revisió.
     * 
     * @param ui
     * @param idsUI
     * @param unitat
     * @param maquina
     * @param usuari
     * @param maxims
     */
    public void altaAssignacioTopograficaUIsRevisio(long ui, String[] idsUI, long unitat, String maquina, String usuari, String[] maxims);
    
    /**
     * Uses the same id types as altaAssignacioTopograficaUIsRevisio, but in the order unitat,
     * idsUI, ui instead of ui, idsUI, unitat. Both ids are longs, so swapping them compiles.
     */
    public List assignacioTopograficaUIsRevisio(long unitat, String[] idsUI, long ui);
    
    
    /**
     * Returns a primitive boolean, so the only possible results are true and false; there is no
     * null result.
     */
    public boolean obtenirSiUIEnExpedienteEnEvaluacion(String numero);

    public boolean obtenirSiUIEnTrasllatPendent(String numero);
    
    public boolean obtenirSiUIModificable(String numero, String expedientORevisio, long identificador);
    
    public boolean obtenirSiExisteixTransferenciaEntradaPerUI(String idUI, String codiUnitat);
    
    /**
     * Adds an int estat filter that the Entrada variant above does not take.
     */
    public boolean obtenirSiExisteixTransferenciaSortidaPerUI(String idUI, String codiUnitat, int estat);
    
    public String obtenirParametreUnic(String codi);
    
    /**
     * iniciPeriode and fiPeriode are adjacent Dates, so swapping them compiles. This method takes
     * idIncidencia but no model, while altaIncidencia takes model but no id.
     */
    public void modificaIncidencia(long idIncidencia, int idUT, Date iniciPeriode, Date fiPeriode, BigDecimal procentatge, String observacions,String usuari);
   
    /**
     * iniciPeriode and fiPeriode are adjacent Dates here as well. The result is void, so no new id
     * is returned to the caller.
     */
    public void altaIncidencia(int idUT, int model, Date iniciPeriode, Date fiPeriode, BigDecimal procentatge, String observacions,String usuari);
   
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
     * Shares the uts, any, interval, model and usuari parameters with solicitaArxivarMassivament.
     * It returns void, so JusticiaBusinessException is its only declared failure signal.
     */
    public void comprovaFiltresArxivatMassiu(String uts, int any, int interval, int model,  String usuari) throws JusticiaBusinessException;
    
    /**
     * Overloaded with the single-String form below. The argument list decides the binding, and
     * with it whether the result is a boolean or a Map.
     */
    public boolean comprovaExpedientArxivat(int codiUt, int any, int model, String usuari);
    
    /**
     * A one-argument overload returning a Map, unlike the four-argument boolean form above.
     */
    public Map comprovaExpedientArxivat(String uts);
    
    /**
     * totalRegistres and inici are boxed Integers and can be null by type. parametres is a raw
     * Map.
     */
    public Map consultaVolumsElec(Map parametres, Integer totalRegistres, Integer inici)throws JusticiaBusinessException;
    
    public List comprovaExpedientsSolicitudDocumentalEntrega(List idsSolicitud);
    
    /**
     * any and model are primitive ints, while numero stays a String. contingut is passed as a byte
     * array.
     */
    public void solicitaEnviamentSignaturaDocumentTransferencia(String uts, int any, String numero, String descripcio, String idioma, String ubicacio, String observacions, int model, byte[] contingut) throws JusticiaBusinessException;
 
     public String obtenirFormatDefecteUI(String uts, String usuari);
     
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
     * @param estat
     * @param idTUT
     * @param uts
     * @param valorDada
     * @param usuari
     */
    public void modificaEstatSollicitudsDocumentals(List idSolicituds, String estat, Long idTUT, String uts, Map valorDada, String usuari);
    

     /**
     *
     * Mètode que canvia l'estat de les sol·licituds documentals.
     *
     * @param idSolicituds
     * @param idTUT
     * @param idTransferencies
     * @param estat
     * @param uts
     * @param usuari
     * @param motiu
     * @param locale
     * @param naming
     */
    public void canviEstatSollicitudsDocumentals(List idSolicituds, Long idTUT, Long idTransferencies, String estat, String uts, String usuari, String motiu, Locale locale, ResourceBundle naming) throws JusticiaBusinessException;
    
     /**
     * 
     * Mètode per obtenir els fulls de les sol·licituds documentals
     * 
     * @param idSolicituds
     * @param idTUT
     * @param idTransferencies
     * @param uts
     * @param usuari
     * @param locale
     * @param naming
     * @param detall
     * @return
     */
    public Map obtenirFullsSollicitudsDocumentals(List idSolicituds, Long idTUT, Long idTransferencies, String uts, String usuari, Locale locale, ResourceBundle naming, boolean detall) throws JusticiaBusinessException;
    
    /**
     * tipus is a short, so an int expression needs an explicit cast. any and sequencia are ints
     * here, not Strings.
     */
    public void altaSollicitudDocumental(String codiUnitat, String numero, String usuari, int any, int sequencia, short tipus, String observacions, boolean electronic, String idioma, String motiu) throws JusticiaBusinessException;
    
    public Map obtenirDadesSolicitudDocumentalEnCurs(Long idExpedient, String idioma);
    
    /**
     * The Entrada and Sortida variants share the same (int, List) signature and differ only by
     * name.
     */
    public List obtenirSiExpedientsTranferenciaEntrada(int codiUnitat, List nomExpedients);
    
    public List obtenirSiExpedientsTranferenciaSortida(int codiUnitat, List nomExpedients);
    
    /**
     * Overloaded by an extra int tipus. This three-argument form takes no tipus.
     */
    public byte[] obtenirDocumentTransferencia(long idTransferencia, String codiUnitat, String usuari) throws JusticiaBusinessException;
    
    public byte[] obtenirDocumentTransferencia(long idTransferencia, int tipus, String codiUnitat, String usuari) throws JusticiaBusinessException;
        
    /**
     * tipusDocument is a short and needs an explicit cast from int. The new id is returned as a
     * primitive long.
     */
    public long altaUI(int codiUnitat, int any, short tipusDocument, int sequencia, String numero, String titol, String ubicacio, long idVolum, String usuari, String observacions, String format);
    
    /**
     * idVolumActual and idVolumNou are both longs with numero and titol between them. Unlike
     * altaUI, this method declares JusticiaBusinessException.
     */
    public void desaUI(long idUI,long  idVolumActual,String  numero,String  titol, long idVolumNou, String observacions, String format, String ubicacio, String usuari) throws JusticiaBusinessException;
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
