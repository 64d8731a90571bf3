/*
 * Stateless session bean that serves the archive service's business operations to EJB clients by
 * passing each call to a Spring-managed BO. setSessionContext points the base class at a Spring
 * bean factory. onEjbCreate then looks up thirteen BOs by name and keeps them in fields that every
 * business method reads, so both steps must run before any business call. Most methods pass their
 * arguments through unchanged and return the BO's result. A few convert String ids to Long, chain
 * a check before an action, pick BO calls by state codes, or page a result list in memory.
 */
package cat.gencat.justicia.agu.ejb;

import cat.gencat.agu.facade.FacadeValueListEJB;
import cat.gencat.agu.model.Agutbexpedient;
import cat.gencat.agu.model.Agutbincidencia;
import cat.gencat.agu.model.base.VolumsElecDTO;
import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;

import es.tsystems.agu.model.bo.DocumentsBO;
import es.tsystems.agu.model.bo.GestioPerfilsBO;
import es.tsystems.agu.model.bo.GestioUnitatsBO;
import es.tsystems.agu.model.bo.IncidenciesDipositBO;
import es.tsystems.agu.model.bo.LlistatsConsultesBO;
import es.tsystems.agu.model.bo.MantenimentExpedientsBO;
import es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO;
import es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO;
import es.tsystems.agu.model.bo.MantenimentVolumsBO;
import es.tsystems.agu.model.bo.PropietatsBO;
import es.tsystems.agu.model.bo.RevisionTransferenciesBO;
import es.tsystems.agu.model.bo.SollicitudsDocumentalsBO;
import es.tsystems.agu.model.bo.TransferenciesBO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;

import net.gencat.justicia.logging.ejb.AbstractStatelessSessionBean;

import org.apache.log4j.Logger;
import org.springframework.context.access.ContextSingletonBeanFactoryLocator;

/**
 * AGUEJBBean - EJB que s'encarrega de fer d'enllaç amb les BO del servei.
 */
public class AGUEJBBean extends AbstractStatelessSessionBean
        implements
            DocumentsBO,
            GestioPerfilsBO,
            GestioUnitatsBO,
            MantenimentExpedientsBO,
            MantenimentUnitatsInstalacioBO,
            MantenimentUnitatsTopografiquesBO,
            MantenimentVolumsBO,
            PropietatsBO,
            RevisionTransferenciesBO,
            SollicitudsDocumentalsBO,
            TransferenciesBO,
            LlistatsConsultesBO,
            FacadeValueListEJB {

    /**
     * UID serialitzacio
     */
    private static final long serialVersionUID = 1L;

    /**
     * BO de Gestio de Perfils
     */
    private GestioPerfilsBO gestioPerfilsBO;

    /**
     * BO de Gestio d'Unitats
     */
    private GestioUnitatsBO gestioUnitatsBO;

    /**
     * BO de Propietats
     */
    private PropietatsBO propietatsBO;

    /**
     * BO de Manteniment d'Unitats Topografiques
     */
    private MantenimentUnitatsTopografiquesBO mantenimentUnitatsTopografiquesBO;

    /**
     * BO de Manteniment d'Expedients
     */
    private MantenimentExpedientsBO mantenimentExpedientsBO;

    /**
     * BO de Manteniment d'Unitats d'Instal·lació
     */
    private MantenimentUnitatsInstalacioBO mantenimentUnitatsInstalacioBO;

    /**
     * BO de Manteniment de Volums
     */
    private MantenimentVolumsBO mantenimentVolumsBO;

    /**
     * BO de Gestio de Solicitud Documental
     */
    private SollicitudsDocumentalsBO sollicitudsDocumentalsBO;

    /**
     * BO de Gestio de Revisio de Transferencia
     */
    private TransferenciesBO transferenciesBO;

    /**
     * BO de Gestio de Incidencies Diposit
     */
    private IncidenciesDipositBO incidenciesDipositBO;

    /**
     * BO de Llistats Consultes
     */
    private LlistatsConsultesBO llistatsConsultesBO;

    /**
     * BO de Documents
     */
    private DocumentsBO documentsBO;
    
    /**
     * BO de Revisio de Transferencies
     */
    private RevisionTransferenciesBO revisionTransferenciesBO;

    /*
     * (non-Javadoc)
     * 
     * @see
     * net.gencat.justicia.logging.ejb.AbstractStatelessSessionBean
     * #setSessionContext(javax.ejb.SessionContext)
     */
    public void setSessionContext(SessionContext sessionContext) {
        // The base class receives the session context before the Spring locator settings below are
        // applied on top of it.
        super.setSessionContext(sessionContext);

        // ContextSingletonBeanFactoryLocator shares the contexts defined in
        // negoci-beanRefContext.xml among all users of that resource, so the BOs come from one
        // shared Spring context. onEjbCreate reads every BO through getBeanFactory, so this
        // setting decides where they are resolved.
        setBeanFactoryLocator(ContextSingletonBeanFactoryLocator
                .getInstance("classpath:spring/negoci-beanRefContext.xml"));
        // The key picks which context defined in that resource acts as the bean factory. Every
        // bean name that onEjbCreate looks up must exist in that context.
        setBeanFactoryLocatorKey("serviceLayer-context");
    }

    /**
     * Nom del Bean de Gestio de Perfils al Spring
     */
    private final String beanGestioPerfils = "gestioPerfilsBO";

    /**
     * Nom del Bean de Gestio d'Unitats al Spring
     */
    private final String beanGestioUnitats = "gestioUnitatsBO";

    /**
     * Nom del Bean de Propietats al Spring
     */
    private final String beanPropietats = "propietatsBO";

    /**
     * Nom del Bean de Manteniment d'Unitats Topografiques al Spring
     */
    private final String beanMantenimentUnitatsTopografiques = "mantenimentUnitatsTopografiquesBO";

    /**
     * Nom del Bean de Manteniment d'Expdients al Spring
     */
    private final String beanMantenimentExpedientsBO = "mantenimentExpedientsBO";

    /**
     * Nom del Bean de Manteniment d'Unitats d'Instal·lació
     */
    private final String beanMantenimentUnitatsInstalacioBO = "mantenimentUnitatsInstalacioBO";

    /**
     * Nom del Bean de Manteniment de Volums al Spring
     */
    private final String beanMantenimentVolumsBO = "mantenimentVolumsBO";

    /**
     * Nom del Bean de Gestio de Solicitud Documental al Spring
     */
    private final String beanSollicitudsDocumentalsBO = "sollicitudsDocumentalsBO";

    /**
     * Nom del Bean de Gestio de Revisio de Transferencia al Spring
     */
    private final String beanTransferencies = "transferenciesBO";

    /**
     * Nom del Bean de Gestio d'Incidencies Diposit al Spring
     */
    private final String beanIncidenciesDiposit = "incidenciesDipositBO";

    /**
     * Nom del Bean de Llistats Consultes al Spring
     */
    private final String beanLlistatsConsultes = "llistatsConsultesBO";

    /**
     * Nom del Bean de Documents al Spring
     */
    private final String beanDocumentsBO = "documentsBO";
    
    /**
     * Nom del Bean de Revisio Transferencies al Spring
     */
    private final String beanRevisionTransferencies = "revisionTransferenciesBO";

    /*
     * (non-Javadoc)
     * 
     * @see javax.ejb.SessionBean#ejbCreate()
     */
    public void ejbCreate() throws CreateException {
        // No BO lookup happens here. The BO fields are filled only in onEjbCreate.
        super.ejbCreate();
    }

    /*
     * (non-Javadoc)
     * 
     * @see net.gencat.justicia.logging.ejb.AbstractStatelessSessionBean#onEjbCreate()
     */
    public void onEjbCreate() {
        // Resolves each BO from the Spring factory by its name constant and stores it in the
        // matching field. Every delegating method reads these fields, so they stay null until this
        // has run. A cast fails with ClassCastException if a configured bean does not implement
        // the expected interface. An unknown name makes getBean throw. Either way creation stops
        // before the later fields are set. Each debug message calls toString on the BO it just
        // read, and Java builds that string even when debug logging is off.
        Logger.getLogger(this.getClass()).debug(
                "Classloader AGUEJBBean: " + this.toString());

        // Recuperar el bean segons la configuracio spring
        gestioPerfilsBO = (GestioPerfilsBO) getBeanFactory()
                .getBean(beanGestioPerfils);

        // traça classloader per debugar possibles problemes
        Logger.getLogger(this.getClass()).debug(
                "Classloader " + beanGestioPerfils + ":AGUEJBBean: "
                        + gestioPerfilsBO.toString());

        // Recuperar el bean segons la configuracio spring
        gestioUnitatsBO = (GestioUnitatsBO) getBeanFactory()
                .getBean(beanGestioUnitats);

        // traça classloader per debugar possibles problemes
        Logger.getLogger(this.getClass()).debug(
                "Classloader " + beanGestioUnitats + ":AGUEJBBean: "
                        + gestioUnitatsBO.toString());

        // Recuperar el bean segons la configuracio spring
        propietatsBO = (PropietatsBO) getBeanFactory().getBean(beanPropietats);

        // traça classloader per debugar possibles problemes
        Logger.getLogger(this.getClass()).debug(
                "Classloader " + beanPropietats + ":AGUEJBBean: "
                        + propietatsBO.toString());

        // Recuperar el bean segons la configuracio spring
        mantenimentUnitatsTopografiquesBO = (MantenimentUnitatsTopografiquesBO) getBeanFactory()
                .getBean(beanMantenimentUnitatsTopografiques);

        // traça classloader per debugar possibles problemes
        Logger.getLogger(this.getClass()).debug(
                "Classloader " + beanMantenimentUnitatsTopografiques
                        + ":AGUEJBBean: "
                        + mantenimentUnitatsTopografiquesBO.toString());

        // Recuperar el bean segons la configuracio spring
        mantenimentExpedientsBO = (MantenimentExpedientsBO) getBeanFactory()
                .getBean(beanMantenimentExpedientsBO);

        // traça classLoader per debugar possibles problemes
        Logger.getLogger(this.getClass()).debug(
                "Classloader " + beanMantenimentExpedientsBO + ":AGUEJBBean: "
                        + mantenimentExpedientsBO.toString());

        // Recuperar el bean segons la configuracio spring
        mantenimentUnitatsInstalacioBO = (MantenimentUnitatsInstalacioBO) getBeanFactory()
                .getBean(beanMantenimentUnitatsInstalacioBO);

        // traça classLoader per debugar possibles problemes
        Logger.getLogger(this.getClass()).debug(
                "Classloader " + beanMantenimentUnitatsInstalacioBO
                        + ":AGUEJBBean: "
                        + mantenimentUnitatsInstalacioBO.toString());

        // Recuperar el bean segons la configuracio spring
        mantenimentVolumsBO = (MantenimentVolumsBO) getBeanFactory()
                .getBean(beanMantenimentVolumsBO);

        // traça classLoader per debugar possibles problemes
        Logger.getLogger(this.getClass()).debug(
                "Classloader " + beanMantenimentVolumsBO + ":AGUEJBBean: "
                        + mantenimentVolumsBO.toString());

        // Recuperar el bean segons la configuracio spring
        sollicitudsDocumentalsBO = (SollicitudsDocumentalsBO) getBeanFactory()
                .getBean(beanSollicitudsDocumentalsBO);

        // traça classLoader per debugar possibles problemes
        Logger.getLogger(this.getClass()).debug(
                "Classloader " + beanSollicitudsDocumentalsBO + ":AGUEJBBean: "
                        + sollicitudsDocumentalsBO.toString());

        // Recuperar el bean segons la configuracio spring
        transferenciesBO = (TransferenciesBO) getBeanFactory().getBean(
                beanTransferencies);

        // traça classLoader per debugar possibles problemes
        Logger.getLogger(this.getClass()).debug(
                "Classloader " + beanTransferencies + ":AGUEJBBean: "
                        + transferenciesBO.toString());

        // Recuperar el bean segons la configuracio spring
        incidenciesDipositBO = (IncidenciesDipositBO) getBeanFactory().getBean(
                beanIncidenciesDiposit);

        // traça classLoader per debugar possibles problemes
        Logger.getLogger(this.getClass()).debug(
                "Classloader " + beanIncidenciesDiposit + ":AGUEJBBean: "
                        + incidenciesDipositBO.toString());

        // Recuperar el bean segons la configuracio spring
        llistatsConsultesBO = (LlistatsConsultesBO) getBeanFactory().getBean(
                beanLlistatsConsultes);

        // traça classLoader per debugar possibles problemes
        Logger.getLogger(this.getClass()).debug(
                "Classloader " + beanLlistatsConsultes + ":AGUEJBBean: "
                        + llistatsConsultesBO.toString());

        // Recuperar el bean segons la configuracio spring
        documentsBO = (DocumentsBO) getBeanFactory().getBean(beanDocumentsBO);

        // traça classLoader per debugar possibles problemes
        Logger.getLogger(this.getClass()).debug(
                "Classloader beanDocumentsBO:AGUEJBBean: "
                        + documentsBO.toString());
        
        // Recuperar el bean segons la configuracio spring
        revisionTransferenciesBO = (RevisionTransferenciesBO) getBeanFactory().getBean(beanRevisionTransferencies);

        // traça classLoader per debugar possibles problemes
        Logger.getLogger(this.getClass()).debug(
                "Classloader " + beanRevisionTransferencies + ":AGUEJBBean: "
                        + revisionTransferenciesBO.toString());
    }

    /* ---------- IMPLEMENTACIÓ DE LA INTERFÍCIE DE GestioPerfilsBO ---------- */

    /*
     * (non-Javadoc)
     * 
     * @see
     * es.tsystems.agu.model.bo.GestioPerfilsBO#obtenirAccesOpcionsMenu(java.util
     * .List, java.lang.String, java.lang.String, java.lang.String, boolean)
     */
    public List obtenirAccesOpcionsMenu(List<Integer> idGrupsGus,
            String tipusArxiu, String tipusUnitat, String codiIdioma,
            boolean noTeArxiuDestiAdscrit) throws JusticiaBusinessException {
        // Forwards all five arguments, including the noTeArxiuDestiAdscrit flag, to the profile BO
        // and returns its list as is. A JusticiaBusinessException thrown there reaches the caller
        // unchanged.
        return gestioPerfilsBO.obtenirAccesOpcionsMenu(idGrupsGus, tipusArxiu,
                tipusUnitat, codiIdioma, noTeArxiuDestiAdscrit);
    }

    /* --------- IMPLEMENTACIÓ DE LA INTERFÍCIE DE MantenimentExpedientsBO --------- */

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#altaExpedient(int, int, short, java.lang.String, java.lang.String, java.lang.String)
     */
    public long altaExpedient(int idArxiuTreball, int numProcediment,
            short anyProcediment, String tipusProcediment, String usuari,
            String idioma) {

        // Returns the long that the expedient BO produces. No validation or conversion happens in
        // this layer, so any argument checks belong to the BO.
        return mantenimentExpedientsBO.altaExpedient(idArxiuTreball,
                numProcediment, anyProcediment, tipusProcediment, usuari,
                idioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#arxivatIndividual(int, int, long, java.lang.String, java.lang.String, java.lang.String, short, java.lang.String, boolean, boolean, java.lang.String, long, java.lang.String, int, java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    public long arxivatIndividual(int idArxiuTreball, int idUnitatGestora,
            long idUI, String idProcediment, String usuari, String tipusFormat,
            short numVolum, String observacions, boolean indEspaiLliure,
            boolean novaUI, String tipologiaDocumental,
            long idUnitatTopografica, String classeProcediment, int numUI,
            String formatUI, String tipusUnitatUsuari, String idioma)
            throws JusticiaBusinessException {

        // Passes all seventeen arguments in the same order to the expedient BO, whose signature
        // this method mirrors. Both must change together. Swapping two of the many String or
        // boolean parameters would still compile.
        return mantenimentExpedientsBO.arxivatIndividual(idArxiuTreball,
                idUnitatGestora, idUI, idProcediment, usuari, tipusFormat,
                numVolum, observacions, indEspaiLliure, novaUI,
                tipologiaDocumental, idUnitatTopografica, classeProcediment,
                numUI, formatUI, tipusUnitatUsuari, idioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#arxivatMassiu(int, int, long, java.lang.String, java.lang.String, java.lang.String, short, java.lang.String, boolean, boolean, java.lang.String, long, java.lang.String, int, java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    @SuppressWarnings("unchecked")
    public List arxivatMassiu(int idArxiuTreball, int idUnitatGestora, long idUI,
            String idsProcediment, String usuari, String tipusFormat,
            short numVolum, String observacions, boolean indEspaiLliure,
            boolean novaUI, String tipologiaDocumental,
            long idUnitatTopografica, String classeProcediment, int numUI,
            String formatUI, String tipusUnitatUsuari, String idioma)
            throws JusticiaBusinessException {

        // Bulk counterpart of arxivatIndividual. It takes idsProcediment as one String in place of
        // a single idProcediment, returns the BO's list rather than a long, and forwards the other
        // sixteen arguments in the same order.
        return mantenimentExpedientsBO.arxivatMassiu(idArxiuTreball,
                idUnitatGestora, idUI, idsProcediment, usuari, tipusFormat,
                numVolum, observacions, indEspaiLliure, novaUI,
                tipologiaDocumental, idUnitatTopografica, classeProcediment,
                numUI, formatUI, tipusUnitatUsuari, idioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirExpedientArxivable(int, int, int, java.lang.String, java.lang.String)
     */
    public Map obtenirExpedientArxivable(int unidadGestora, int numero, int any,
            String tipusProcediment, String idioma) {

        // The expedient is identified by managing unit, number, year and procedure type. The map
        // from the BO is returned raw, so its keys are defined there.
        return mantenimentExpedientsBO.obtenirExpedientArxivable(unidadGestora,
                numero, any, tipusProcediment, idioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirTipologiaDocumental(int, int, java.lang.String, java.lang.String, java.lang.String, java.lang.Integer)
     */
    public Map obtenirTipologiaDocumental(int unidadGestora, int any,
            String idioma, String classeProcediment,
            String anyInicialArxivableUI, Integer idProcediment) {

        // idProcediment is a boxed Integer and is forwarded even when null. This layer does not
        // check it, nor the year string anyInicialArxivableUI.
        return mantenimentExpedientsBO.obtenirTipologiaDocumental(
                unidadGestora, any, idioma, classeProcediment,
                anyInicialArxivableUI, idProcediment);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#comprovaExpedientArxivable(int, int, int, java.lang.String, java.lang.String)
     */
    public boolean comprovaExpedientArxivable(int unidadGestora, int numero,
            int any, String tipusProcediment, String idioma) {

        // Takes the same identifying arguments as obtenirExpedientArxivable but returns only the
        // BO's boolean verdict.
        return mantenimentExpedientsBO.comprovaExpedientArxivable(
                unidadGestora, numero, any, tipusProcediment, idioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#comprovaExpedientArxivat(int, int, int, java.lang.String)
     */
    public boolean comprovaExpedientArxivat(int unidadGestora, int numero,
            int any, String tipusProcediment) {
        // This overload identifies the expedient by unit, number, year and type and returns a
        // boolean. The single-String overload further down looks it up by idCodiBarres and returns
        // a map.
        return mantenimentExpedientsBO.comprovaExpedientArxivat(unidadGestora,
                numero, any, tipusProcediment);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirDadesExpedient(java.lang.Long, java.lang.String)
     */
    public Map obtenirDadesExpedient(Long idExpedient, String codiIdioma) {
        // idExpedient is a boxed Long forwarded without a null check.
        // obtenirDadesGeneralsExpedient also takes the user and can throw
        // JusticiaBusinessException.
        return mantenimentExpedientsBO.obtenirDadesExpedient(idExpedient,
                codiIdioma);
    }
    
    
    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirExpedientsNoExistents(java.lang.String)
     */
    public List<Agutbexpedient> obtenirExpedientsNoExistents(String idExptra) {
        // Returns typed Agutbexpedient entities straight from the expedient BO for the given
        // idExptra string.
        return mantenimentExpedientsBO.obtenirExpedientsNoExistents(idExptra);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirSiExpedientsTranferenciaSortida(int, java.util.List)
     */
    @SuppressWarnings("unchecked")
    public List obtenirSiExpedientsTranferenciaSortida(int idArxiuTreball,
            List<Long> idsExpedient) {
        // The caller's List<Long> object itself is handed to the BO, by Java reference semantics.
        // obtenirSiExpedientsTranferenciaEntrada has the same arguments for the entry direction.
        return mantenimentExpedientsBO.obtenirSiExpedientsTranferenciaSortida(
                idArxiuTreball, idsExpedient);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#solicitaArxivar(int, int, int, int, java.lang.String, java.lang.String)
     */
    @SuppressWarnings("unchecked")
    public Map solicitaArxivar(int unidadArchivo, int unidadGestora, int numero,
            int any, String tipusProcediment, String idioma)
            throws JusticiaBusinessException {

        // unidadArchivo selects the archive and the other four values identify the single
        // expedient. The map result and any JusticiaBusinessException come straight from the BO.
        return mantenimentExpedientsBO.solicitaArxivar(unidadArchivo,
                unidadGestora, numero, any, tipusProcediment, idioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#solicitaArxivarMassivament(java.lang.String, int, int, int, java.lang.String, java.lang.String[], java.lang.String, java.lang.String)
     */
    @SuppressWarnings("unchecked")
    public Map solicitaArxivarMassivament(String unidadGestora, int numeroIni,
            int numeroFi, int any, String classeProcediment, String checkbox[],
            String idioma, String tipusSuport)
            throws JusticiaBusinessException {
        // Range variant of solicitaArxivar. numeroIni and numeroFi are forwarded as given,
        // unidadGestora arrives as a String rather than solicitaArxivar's int, and the checkbox
        // array and tipusSuport go through unchanged. comprovaFiltresArxivatMassiu accepts the
        // same range arguments.
        return mantenimentExpedientsBO.solicitaArxivarMassivament(
                unidadGestora, numeroIni, numeroFi, any, classeProcediment,
                checkbox, idioma, tipusSuport);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#desaUI(long,
     *      long, java.lang.String, java.lang.String, long, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    public void desaUI(long idTopograficaNova, long idUIAnterior,
            String numeroUI, String formatUI, long signaturaTopografica,
            String espaiLliure, String tipusArxiu, String nomUsuariAgu,
            String tipusFormat) throws JusticiaBusinessException {

        // Nothing is returned, so failures show only as the BO's JusticiaBusinessException or an
        // unchecked exception. espaiLliure travels as a String here, while arxivatIndividual takes
        // indEspaiLliure as a boolean.
        mantenimentUnitatsInstalacioBO.desaUI(idTopograficaNova, idUIAnterior,
                numeroUI, formatUI, signaturaTopografica, espaiLliure,
                tipusArxiu, nomUsuariAgu, tipusFormat);
    }

    /**
     * L'EJB delega en la seva BO
     * 
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirDadesUI(java.lang.String)
     */
    public Map obtenirDadesUI(String idUI) {

        // This one-argument overload uses the installation-unit BO and returns a map. The
        // eight-argument obtenirDadesUI further down is a different operation on the listings BO
        // and returns bytes.
        return mantenimentUnitatsInstalacioBO.obtenirDadesUI(idUI);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiExisteixTransferenciaEntradaPerUI
     */
    public boolean obtenirSiExisteixTransferenciaEntradaPerUI(
            String idArxiuTreball, String idUI) {
        // Both ids are Strings here. The boolean answer is whatever the installation-unit BO
        // decides; this bean caches nothing.
        return mantenimentUnitatsInstalacioBO
                .obtenirSiExisteixTransferenciaEntradaPerUI(idArxiuTreball, idUI);
    }

    /**
     * L'EJB delega en la seva BO.
     * 
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiExisteixTransferenciaSortidaPerUI
     */
    public boolean obtenirSiExisteixTransferenciaSortidaPerUI(
            String idArxiuTreball, String idUI, int tipusComprovacio) {

        // Compared with the entry check above, this one takes an extra tipusComprovacio int,
        // forwarded as is. The values it accepts are set by the BO, not here.
        return mantenimentUnitatsInstalacioBO
                .obtenirSiExisteixTransferenciaSortidaPerUI(idArxiuTreball,
                        idUI, tipusComprovacio);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiUIEnExpedienteEnEvaluacion(java.lang.String)
     */
    public boolean obtenirSiUIEnExpedienteEnEvaluacion(String idUI) {
        // Single-id boolean query on the installation-unit BO. The String id is not parsed or
        // validated in this layer.
        return mantenimentUnitatsInstalacioBO
                .obtenirSiUIEnExpedienteEnEvaluacion(idUI);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiUIEnTrasllatPendent(java.lang.String)
     */
    public boolean obtenirSiUIEnTrasllatPendent(String idUI) {
        // Same shape as the evaluation check above: one String id goes in and the BO's boolean
        // comes out.
        return mantenimentUnitatsInstalacioBO.obtenirSiUIEnTrasllatPendent(idUI);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiUIModificable(java.lang.String, java.lang.String, long)
     */
    public boolean obtenirSiUIModificable(String idUnitatArxiu,
            String tipusArxiu, long idUi) {
        // Mixes String archive-unit and archive-type ids with a primitive long UI id, so the UI id
        // cannot be null at this boundary.
        return mantenimentUnitatsInstalacioBO.obtenirSiUIModificable(
                idUnitatArxiu, tipusArxiu, idUi);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiExisteixNumeroUI
     */
    public List obtenrSiExisteixNumeroUI(String idUnitatArxiu,
            String idUnitatGestora, String anyUI, String classeProcUI,
            String formatUI, String numeroUI, String nivel, String deposito) {
        // Fixes the ninth BO argument, tipusNumeracio, to null, so this eight-argument method
        // always runs the check with no numbering type. obtenirSiExisteixNumeroUI below forwards a
        // value chosen by the caller.
        return mantenimentUnitatsInstalacioBO.obtenirSiExisteixNumeroUI(
                idUnitatArxiu, idUnitatGestora, anyUI, classeProcUI, formatUI,
                numeroUI, nivel, deposito, null);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#altaVolum(long, java.lang.String, java.lang.String, short, java.lang.String, long, int, long, java.lang.String, java.lang.String, java.lang.String, int, int, short,
     *      java.lang.String)
     */
    public void altaVolum(long idExpedientArxiu, String tipologiaDocumental,
            String tipusFormat, short numVolum, String observacions, long idUI,
            int numeroUI, long idUnitatTopografica, String formatUI,
            String indEspaiLliure, String usuari, int idArxiuTreball,
            int idUnitatGestora, short anyUI, String tipusUnitatUsuari) {

        // Fifteen arguments go to the volume BO in order. indEspaiLliure is a String and anyUI a
        // short, matching the BO signature. Nothing is returned, so this method gives the caller
        // no id for the new volume.
        mantenimentVolumsBO.altaVolum(idExpedientArxiu, tipologiaDocumental,
                tipusFormat, numVolum, observacions, idUI, numeroUI,
                idUnitatTopografica, formatUI, indEspaiLliure, usuari,
                idArxiuTreball, idUnitatGestora, anyUI, tipusUnitatUsuari);
    }

    /**
     * L'EJB delega en la BO
     * 
     * @param idExpedient
     * @param codiIdioma
     * @param usuari
     * @return
     * @throws JusticiaBusinessException
     */
    @SuppressWarnings("unchecked")
    public List<VolumsElecDTO> obtenirLlistaDocumentsElectronicsGDO(
            String idExpedient, String codiIdioma, String usuari)
            throws JusticiaBusinessException {
        // Returns the full unpaged list from the documents BO. consultaVolumsElec makes the same
        // call with values taken from a parameter map and then pages the result in memory.
        return documentsBO.obtenirLlistaDocumentsElectronicsGDO(idExpedient,
                codiIdioma, usuari);
    }

    /**
     * @see es.tsystems.agu.model.bo.GestioUnitatsBO#obtenirTipusiDescUnitat(int, java.lang.String)
     */
    public Map<String, String> obtenirTipusiDescUnitat(int idUnitatFuncional,
            String codiIdioma) {
        // Returns a String-to-String map built by the unit BO for the functional unit and
        // language. Its keys are defined there.
        return gestioUnitatsBO.obtenirTipusiDescUnitat(idUnitatFuncional,
                codiIdioma);
    }

    /**
     * L'EJB delega en la seva BO
     * 
     * @param tipusUnitat
     * @return
     */
    public String obtenirTipusArxiu(String tipusUnitat) {
        // Gets the archive type for a unit type from the properties BO. A null or unknown
        // tipusUnitat is passed on, and the BO decides what happens with it.
        return propietatsBO.obtenirTipusArxiu(tipusUnitat);
    }

    /**
     * L'EJB delega en la seva BO
     * 
     * @param idUnitatFuncional
     * @param tipusArxiu
     * @throws JusticiaBusinessException
     */
    public void comprovacioParametritzacio(String idUnitatFuncional,
            String tipusArxiu) throws JusticiaBusinessException {
        // Has no return value. The outcome shows only by whether the properties BO throws
        // JusticiaBusinessException.
        propietatsBO.comprovacioParametritzacio(idUnitatFuncional, tipusArxiu);
    }

    /**
     * Alta d'una unitat topografica nova al sistema
     * 
     * @param idUnitatFuncional
     * @param tipusUnitat
     * @param codiUnitat
     * @param vigencia
     * @param idUnitatPare
     * @param descUnitat
     * @param nomUsuariAgu
     * @return identificador de topografica
     */
    public long altaUnitat(int idUnitatFuncional, int tipusUnitat,
            String codiUnitat, String vigencia, Long idUnitatPare,
            String descUnitat, String nomUsuariAgu)
            throws JusticiaBusinessException {
        // idUnitatPare is a boxed Long passed through even when null, while idUnitatFuncional and
        // tipusUnitat are primitive ints. existeixUnitat takes four of these arguments in the same
        // order.
        return mantenimentUnitatsTopografiquesBO.altaUnitat(idUnitatFuncional,
                tipusUnitat, codiUnitat, vigencia, idUnitatPare, descUnitat,
                nomUsuariAgu);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#eliminaUnitat(long)
     */
    public void eliminaUnitat(long idUnitat) {
        // Declares no checked exception, so any refusal by the BO has to arrive as an unchecked
        // exception. existeixUIAssociada reports whether UIs are linked to a topographic unit.
        mantenimentUnitatsTopografiquesBO.eliminaUnitat(idUnitat);
    }
    


    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#modificaUnitat(int, java.lang.String, java.lang.String, java.lang.String, int, java.lang.Long, java.lang.Long)
     */
    public void modificaUnitat(int idUnitatTreball, String codiUnitat,
            String vigencia, String descUnitat, int tipusUnitat,
            Long idUnitatPare, Long idUnitatTopografica)
            throws JusticiaBusinessException {

        // Argument order differs from altaUnitat: the work-unit id comes first, tipusUnitat
        // follows descUnitat, and the unit's own id idUnitatTopografica comes last. Both Long
        // arguments are forwarded even when null.
        mantenimentUnitatsTopografiquesBO.modificaUnitat(idUnitatTreball,
                codiUnitat, vigencia, descUnitat, tipusUnitat, idUnitatPare,
                idUnitatTopografica);
    }

    /**
     * @see es.tsystems.agu.model.bo.GestioUnitatsBO#obtenirDeterminacioArxiuDestiAdscrit(int, java.lang.String)
     */
    public boolean obtenirDeterminacioArxiuDestiAdscrit(int idUnitatFuncional,
            String tipusArxiu) throws JusticiaBusinessException {
        // Returns the unit BO's boolean for the functional unit and archive type.
        // obtenirArxiuDestiAdscrit further down returns the Integer itself from the same BO.
        return gestioUnitatsBO.obtenirDeterminacioArxiuDestiAdscrit(
                idUnitatFuncional, tipusArxiu);
    }

    /**
     * Comprova l'alta del volum i, si es correcta, la fa.
     * 
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#altaVolumExpedient(String,
     *      String, String, String, String, String, String, String, String,
     *      long, String, String, String, String, boolean, String, String,
     *      String)
     */
    public void altaVolumExpedient(String numVolum, String tipusFormat,
            String tipusArxiu, String classeProcUI, String anyUI,
            String idVolum, String indOpcioUI, String idExpedient,
            String idArxiuTreball, long idUI, String observacions,
            String numUI, String topografica, String format,
            boolean espaiLliure, String usuari, String tipusUnitat,
            String idUnitatGestora) throws JusticiaBusinessException {

        // crida a BO per a validar l'alta del volum
        mantenimentExpedientsBO.comprovaAltaVolumExpedient(numVolum,
                tipusFormat, tipusArxiu, classeProcUI, anyUI, idVolum,
                indOpcioUI, idExpedient, idArxiuTreball, idUI, observacions,
                numUI, topografica, format, espaiLliure, usuari, tipusUnitat,
                idUnitatGestora);

        // s'invoca al BO
        mantenimentExpedientsBO.altaVolumExpedient(numVolum, tipusFormat,
                tipusArxiu, classeProcUI, anyUI, idVolum, indOpcioUI,
                idExpedient, idArxiuTreball, idUI, observacions, numUI,
                topografica, format, espaiLliure, usuari, tipusUnitat,
                idUnitatGestora);
    }

    /**
     * L'EJB delega a la seva BO
     * 
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#comprovaAltaVolumExpedient(String,
     *      String, String, String, String, String, String, String, String,
     *      long, String, String, String, String, boolean, String, String,
     *      String)
     */
    public void comprovaAltaVolumExpedient(String numVolum, String tipusFormat,
            String tipusArxiu, String classeProcUI, String anyUI,
            String idVolum, String indOpcioUI, String idExpedient,
            String idArxiuTreball, long idUI, String observacions,
            String numUI, String topografica, String format,
            boolean espaiLliure, String usuari, String tipusUnitat,
            String idUnitatGestora) throws JusticiaBusinessException {

        // Runs only the BO's validation and inserts nothing. altaVolumExpedient above calls the
        // same BO check with the same arguments just before the alta, so a
        // JusticiaBusinessException from that check means the alta never runs.
        mantenimentExpedientsBO.comprovaAltaVolumExpedient(numVolum,
                tipusFormat, tipusArxiu, classeProcUI, anyUI, idVolum,
                indOpcioUI, idExpedient, idArxiuTreball, idUI, observacions,
                numUI, topografica, format, espaiLliure, usuari, tipusUnitat,
                idUnitatGestora);

    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#comprovaExpedientsSolicitudDocumentalEntrega(java.util.List)
     */
    public List comprovaExpedientsSolicitudDocumentalEntrega(List idsExpedient) {
        // Takes a raw List with no element type, so the BO decides which element class it expects.
        // The raw list it returns comes back unchanged.
        return mantenimentExpedientsBO
                .comprovaExpedientsSolicitudDocumentalEntrega(idsExpedient);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirDadesGeneralsExpedient(java.lang.Long, java.lang.String, java.lang.String)
     */
    public Map obtenirDadesGeneralsExpedient(Long idExpedient,
            String codiIdioma, String usuari) throws JusticiaBusinessException {

        // Adds the user to the lookup made by obtenirDadesExpedient. It can fail with
        // JusticiaBusinessException from the BO.
        return mantenimentExpedientsBO.obtenirDadesGeneralsExpedient(
                idExpedient, codiIdioma, usuari);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirDadesVolumExpedient(long, int, java.lang.String, java.lang.String)
     */
    public Map obtenirDadesVolumExpedient(long idExpedient,
            int idArxiuTreballUsuari, String tipusArxiu, String codiIdioma) {

        // Uses a primitive long expedient id together with the user's work-archive id and archive
        // type, all forwarded to the expedient BO.
        return mantenimentExpedientsBO.obtenirDadesVolumExpedient(idExpedient,
                idArxiuTreballUsuari, tipusArxiu, codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirSiExpedientsTranferenciaEntrada(int, java.util.List)
     */
    @SuppressWarnings("unchecked")
    public List obtenirSiExpedientsTranferenciaEntrada(int idArxiuTreball,
            List<Long> idsExpedient) {

        // Entry counterpart of obtenirSiExpedientsTranferenciaSortida with the same arguments.
        // Both pass the caller's List<Long> object through.
        return mantenimentExpedientsBO.obtenirSiExpedientsTranferenciaEntrada(
                idArxiuTreball, idsExpedient);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#altaUI(int,
     *      int, short, int, java.lang.String, java.lang.String,
     *      java.lang.String, long, java.lang.String, java.lang.String,
     *      java.lang.String)
     */
    public long altaUI(int idUnitatArxiu, int idUnitatGestora, short anyUI,
            int numeroUI, String tipusFormat, String espaiLliure,
            String classeProc, long idUnitatTopografica, String usuari,
            String formatUI, String tipusUnitatUsuari) {

        // Returns the BO's long for the new installation unit. espaiLliure is a String and anyUI a
        // short. Unlike arxivatIndividual, this method declares no checked exception.
        return mantenimentUnitatsInstalacioBO.altaUI(idUnitatArxiu,
                idUnitatGestora, anyUI, numeroUI, tipusFormat, espaiLliure,
                classeProc, idUnitatTopografica, usuari, formatUI,
                tipusUnitatUsuari);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#comprovaExistenciaUI(java.lang.String, int, int, java.lang.String, boolean, java.lang.String, java.lang.String, java.lang.String)
     */
    public boolean comprovaExistenciaUI(String unidadGestora, int num,
            int any, String tipusFormat, boolean nomesUIInternas,
            String codiIdioma, String classeProcUi, String idUnitatArxiu) {

        // nomesUIInternas is forwarded as given. unidadGestora and idUnitatArxiu arrive as
        // Strings, while number and year are ints.
        return mantenimentUnitatsInstalacioBO.comprovaExistenciaUI(
                unidadGestora, num, any, tipusFormat, nomesUIInternas,
                codiIdioma, classeProcUi, idUnitatArxiu);
    }

    /**
     * L'EJB delega en la seva BO
     * 
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirClauNumeracio(java.lang.String, int, int, short, java.lang.String, java.lang.String, long)
     */
    public String obtenirClauNumeracio(String tipusArxiu, int unitatGestora,
            int unitatArxiu, short any, String classe, String tipusFormat,
            long idUnitatTopografica) {
        // Returns the numbering key String that the BO computes from these seven inputs. This bean
        // only forwards them.
        return mantenimentUnitatsInstalacioBO.obtenirClauNumeracio(tipusArxiu,
                unitatGestora, unitatArxiu, any, classe, tipusFormat,
                idUnitatTopografica);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirNumMaxUI(int, int, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @SuppressWarnings("unchecked")
    public List obtenirNumMaxUI(int idUnitatArxiu, int idUnitatGestora,
            String anyUI, String classeProcUI, String codiIdioma,
            String tipusFormat) {

        // The year and procedure class are Strings here, though the archive and managing-unit ids
        // are ints. The raw list comes from the BO.
        return mantenimentUnitatsInstalacioBO.obtenirNumMaxUI(idUnitatArxiu,
                idUnitatGestora, anyUI, classeProcUI, codiIdioma, tipusFormat);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiExisteixNumeroUI(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    public List obtenirSiExisteixNumeroUI(String idUnitatArxiu,
            String idUnitatGestora, String anyUI, String classeProcUI,
            String formatUI, String numeroUI, String nivel, String deposito,
            String tipusNumeracio) {
        // Full nine-argument form. Passing null for tipusNumeracio makes the same BO call as
        // obtenrSiExisteixNumeroUI above.
        return mantenimentUnitatsInstalacioBO.obtenirSiExisteixNumeroUI(
                idUnitatArxiu, idUnitatGestora, anyUI, classeProcUI, formatUI,
                numeroUI, nivel, deposito, tipusNumeracio);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiExisteixNumeroUIDeposito(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @SuppressWarnings("unchecked")
    public List obtenirSiExisteixNumeroUIDeposito(String idUnitatArxiu,
            String formatUI, String numeroUI, String nivel, String deposito) {

        // Takes only archive unit, format, number, nivel and deposito, leaving out managing unit,
        // year and class. The raw list is returned as given.
        return mantenimentUnitatsInstalacioBO.obtenirSiExisteixNumeroUIDeposito(
                idUnitatArxiu, formatUI, numeroUI, nivel, deposito);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiExisteixNumeroUISenseAmbit(int,
     *      int, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    public List obtenirSiExisteixNumeroUISenseAmbit(int idUnitatArxiu,
            int idUnitatGestora, String anyUI, String classeProcUI,
            String formatUI, String numeroUI, String signaturaTopografica,
            String codiIdioma) {
        // Adds signaturaTopografica and codiIdioma and takes int ids rather than Strings.
        // obtenirUIDipositAmbTopografica near the end takes the same eight arguments in the same
        // order.
        return mantenimentUnitatsInstalacioBO.obtenirSiExisteixNumeroUISenseAmbit(
                idUnitatArxiu, idUnitatGestora, anyUI, classeProcUI, formatUI,
                numeroUI, signaturaTopografica, codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirSiExisteixNumeroUIContingut(java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    @SuppressWarnings("unchecked")
    public List obtenirSiExisteixNumeroUIContingut(String idUnitatArxiu,
            String idUnitatGestora, String anyUI, String classeProcUI,
            String tipusFormatUI, String numeroUI) {
        // Six String arguments with no nivel or deposito. The raw list result is passed back as
        // is.
        return mantenimentUnitatsInstalacioBO.obtenirSiExisteixNumeroUIContingut(
                idUnitatArxiu, idUnitatGestora, anyUI, classeProcUI,
                tipusFormatUI, numeroUI);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#tractamentUIBuida(java.lang.Long, java.lang.String, java.lang.String)
     */                                        
    public void tractamentUIBuida(Long idUIAntiga, String tipusArxiu,
            String usuariBaixa) {

        // idUIAntiga is a boxed Long forwarded even if null, together with tipusArxiu and
        // usuariBaixa. Nothing is returned.
        mantenimentUnitatsInstalacioBO.tractamentUIBuida(idUIAntiga,
                tipusArxiu, usuariBaixa);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#existeixUnitat(int, int, java.lang.String, java.lang.Long)
     */
    public boolean existeixUnitat(int idUnitatFuncional, int tipusUnitat,
            String codiUnitat, Long idUnitatPare) {
        // Takes four of altaUnitat's arguments in the same order, leaving out vigencia, descUnitat
        // and the user. The answer is the topographic BO's boolean.
        return mantenimentUnitatsTopografiquesBO.existeixUnitat(
                idUnitatFuncional, tipusUnitat, codiUnitat, idUnitatPare);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#obtenirSiCodiUTModificable(java.lang.Long, int)
     */
    public boolean obtenirSiCodiUTModificable(Long idUnitatTopografica,
            int tipusUnitat) {
        // Boolean from the topographic BO for a boxed unit id and its type. existeixUIAssociada
        // takes the same pair.
        return mantenimentUnitatsTopografiquesBO.obtenirSiCodiUTModificable(
                idUnitatTopografica, tipusUnitat);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#obtenirCodiNivells(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @SuppressWarnings("unchecked")
    public List obtenirCodiNivells(String idUnitatArxiu, String idNivell,
            String idDiposit, String idPrestatgeria, String idModul,
            String idPrestatge) {

        // Six String ids, from the archive unit down to idPrestatge, go to the topographic BO
        // unchanged, including any that are null.
        return mantenimentUnitatsTopografiquesBO.obtenirCodiNivells(
                idUnitatArxiu, idNivell, idDiposit, idPrestatgeria, idModul,
                idPrestatge);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#comprobaExistenciaVolumPaper(java.lang.String, java.lang.String)
     */
    public boolean comprobaExistenciaVolumPaper(String idExpedient,
            String numVolum) {
        // The expedient id and the volume number are both Strings. The companion method below
        // sends the same arguments to the BO's tipusFormat variant.
        return mantenimentVolumsBO.comprobaExistenciaVolumPaper(idExpedient,
                numVolum);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#comprobaExistenciaVolumTipusFormat(java.lang.String, java.lang.String)
     */
    public boolean comprobaExistenciaVolumTipusFormat(String idExpedient,
            String numVolum) {
        // Same two arguments as the paper check above, answered by a different volume BO method.
        return mantenimentVolumsBO.comprobaExistenciaVolumTipusFormat(
                idExpedient, numVolum);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#modificarVolum
     */
    public void modificarVolum(String idVolum, String tipologiaDocUI,
            String numVolum, String observacionsVolum, String idUi,
            String numUI, String indEspaiLliure, String idUnitatTopografica,
            String formatUI, String indicadorUI, String usuari,
            int idArxiuTreball, int idUnitatGestora, String classeProcediment,
            short anyUI, String tipusUnitatUsuari) {

        // Sixteen arguments, most of them Strings, including the ids idVolum, idUi and
        // idUnitatTopografica. The work archive, managing unit and anyUI are primitives. All are
        // passed by position, so the order must match the BO.
        mantenimentVolumsBO.modificarVolum(idVolum, tipologiaDocUI, numVolum,
                observacionsVolum, idUi, numUI, indEspaiLliure,
                idUnitatTopografica, formatUI, indicadorUI, usuari,
                idArxiuTreball, idUnitatGestora, classeProcediment, anyUI,
                tipusUnitatUsuari);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#obtenirPropostaNouVolum
     */
    @SuppressWarnings("unchecked")
    public Map obtenirPropostaNouVolum(String idExpedient, String classe,
            String tipusFormat, String tipusArxiu, String idioma) {

        // Returns the volume BO's proposal map for a new volume of the expedient. Its keys are
        // defined by the BO.
        return mantenimentVolumsBO.obtenirPropostaNouVolum(idExpedient, classe,
                tipusFormat, tipusArxiu, idioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#obtenirDadesVolum(java.lang.String, java.lang.String)
     */
   @SuppressWarnings("unchecked")
    public Map obtenirDadesVolum(String idVolum, String idioma) {
        // Looks a volume up by String id and language and returns the BO's map as is.
        return mantenimentVolumsBO.obtenirDadesVolum(idVolum, idioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#obtenirVolumNumMaxExpedient(java.lang.String)
     */
    public int obtenirVolumNumMaxExpedient(String idExpedient) {
        // The result is a primitive int straight from the volume BO, keyed by the expedient's
        // String id.
        return mantenimentVolumsBO.obtenirVolumNumMaxExpedient(idExpedient);
    }

    /**
     * @see es.tsystems.agu.model.bo.PropietatsBO#obtenirParametreUnic(java.lang.String)
     */
    public String obtenirParametreUnic(String codiPropietat) {
        // Single-value property lookup by code through the properties BO.
        return propietatsBO.obtenirParametreUnic(codiPropietat);
    }

    /**
     * @see es.tsystems.agu.model.bo.PropietatsBO#obtenirParametreMultiValor(java.lang.String, java.lang.String, boolean)
     */
    public String obtenirParametreMultiValor(String codiPropietat,
            String codiCas, boolean valorDefecte) {
        // Forwards codiCas and the valorDefecte flag with the property code. How they select a
        // value is up to the properties BO.
        return propietatsBO.obtenirParametreMultiValor(codiPropietat, codiCas,
                valorDefecte);
    }

    /**
     * Relacions en bloc grup GUS-perfil AGU
     * 
     * @param idGrupGus
     * @param idPerfils
     */
    public void modificaAssociacioGrupPerfil(short idGrupGus, String[] idPerfils) {
        // The whole idPerfils array goes to the profile BO in one call for the short group id. The
        // array object is the caller's own.
        gestioPerfilsBO.modificaAssociacioGrupPerfil(idGrupGus, idPerfils);
    }

    /**
     * @see es.tsystems.agu.model.bo.GestioPerfilsBO#obtenirConfiguracioPerfils(short, java.lang.String)
     */
    @SuppressWarnings("unchecked")
    public List obtenirConfiguracioPerfils(short idGrupGus, String codiIdioma) {

        // Language-dependent profile configuration for one group, returned as the BO's raw list.
        return gestioPerfilsBO.obtenirConfiguracioPerfils(idGrupGus,
                codiIdioma);

    }

    /**
     * @see es.tsystems.agu.model.bo.GestioPerfilsBO#obtenirPerfils(short)
     */
    @SuppressWarnings("unchecked")
    public List obtenirPerfils(short idGrupGus) {
        // Same group id as the configuration query but without a language, returning the BO's raw
        // list.
        return gestioPerfilsBO.obtenirPerfils(idGrupGus);
    }

    /**
     * @see es.tsystems.agu.model.bo.GestioPerfilsBO#obtenirTradPerfils(java.lang.String)
     */
    @SuppressWarnings("unchecked")
    public List obtenirTradPerfils(String codiIdioma) {
        // Only the language code is needed; no group filter is applied at this layer.
        return gestioPerfilsBO.obtenirTradPerfils(codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#comprovaFiltresArxivatMassiu(java.lang.String, int, int, int, java.lang.String)
     */
    public void comprovaFiltresArxivatMassiu(String unidadGestora,
            int numeroIni, int numeroFi, int any, String classeProcediment)
            throws JusticiaBusinessException {

        // Validation only, with no result. It takes the range arguments of
        // solicitaArxivarMassivament minus checkbox, language and support, and reports problems
        // through JusticiaBusinessException.
        mantenimentExpedientsBO.comprovaFiltresArxivatMassiu(unidadGestora,
                numeroIni, numeroFi, any, classeProcediment);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsTopografiquesBO#obtenirUnitat(java.lang.Long)
     */
    public Map obtenirUnitat(Long idUnitat) {
        // Fetches a topographic unit as a map by its boxed id.
        return mantenimentUnitatsTopografiquesBO.obtenirUnitat(idUnitat);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirDadesSolicitudDocumentalEnCurs(java.lang.Long, java.lang.String)
     */
    @SuppressWarnings("unchecked")
    public Map obtenirDadesSolicitudDocumentalEnCurs(Long idExpedient,
            String codiIdioma) {
        // Served by the expedient BO rather than sollicitudsDocumentalsBO, for the given expedient
        // and language.
        return mantenimentExpedientsBO.obtenirDadesSolicitudDocumentalEnCurs(
                idExpedient, codiIdioma);
    }

    /**
     * L'EJB delega en la seva BO
     * 
     * @see es.tsystems.agu.model.bo.DocumentsBO#notSupportsPujarDocumentGDO
     * @throws JusticiaBusinessException
     */
    @SuppressWarnings("unchecked")
    public String notSupportsPujarDocumentGDO(byte[] doc, String usuari,
            String idUnitatGestora, String organProductor,
            String organTitular, String tipusDocument)
            throws JusticiaBusinessException {
        // The document bytes and five String descriptors go to the documents BO. The byte array is
        // the caller's own object, and the String result comes back as is.
        return documentsBO.notSupportsPujarDocumentGDO(doc, usuari,
                idUnitatGestora, organProductor, organTitular, tipusDocument);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#altaAssignacioTopograficaUIsRevisio
     */
    public void altaAssignacioTopograficaUIsRevisio(long idTransferencia,
            String[] idUIs, long idPrestatge, String tipusNumeracio,
            String codiIdioma, String[] numUIs) {

        // Both String arrays are forwarded as given, and idPrestatge is a primitive long.
        // assignacioTopograficaUIsRevisio takes the first three of these arguments.
        revisionTransferenciesBO.altaAssignacioTopograficaUIsRevisio(
                idTransferencia, idUIs, idPrestatge, tipusNumeracio,
                codiIdioma, numUIs);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#altaRenumeracioUIs
     */
    public void altaRenumeracioUIs(String idTransferencia,
            String[] listaValorInicialModificada, String tipusArxiu,
            String idUnitatArxiu, String codiIdioma, String tipusNumeracio)
            throws JusticiaBusinessException {

        // Here idTransferencia is a String, while most revision methods take a long or Long.
        // listaValorInicialModificada is forwarded unchanged.
        revisionTransferenciesBO.altaRenumeracioUIs(idTransferencia,
                listaValorInicialModificada, tipusArxiu, idUnitatArxiu,
                codiIdioma, tipusNumeracio);
    }

    /**
     * L'EJB delegua la seva logica en la seva BO
     * 
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#assignacioTopograficaUIsRevisio(long,
     *      java.lang.String[], long)
     */
    @SuppressWarnings("unchecked")
    public List assignacioTopograficaUIsRevisio(long idTransferencia,
            String[] idUIs, long idPrestatge) {

        // Returns the revision BO's raw list for the same transfer, UI ids and idPrestatge that
        // altaAssignacioTopograficaUIsRevisio uses.
        return revisionTransferenciesBO.assignacioTopograficaUIsRevisio(
                idTransferencia, idUIs, idPrestatge);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#comprovaNumeroUIRevisioTranferenciaParcial
     * (java.lang.Long, java.util.List, java.lang.String, java.lang.String)
     */
    @SuppressWarnings("unchecked")
    public List comprovaNumeroUIRevisioTranferenciaParcial(
            Long idTransferencia, List<String[]> dadesRevisioUIs,
            String tipusNumeracio, String codiIdioma) {
        // Takes the caller's rows as List<String[]>. The Total variant below has the same
        // signature.
        return revisionTransferenciesBO
                .comprovaNumeroUIRevisioTranferenciaParcial(idTransferencia,
                        dadesRevisioUIs, tipusNumeracio, codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#comprovaNumeroUIRevisioTranferenciaTotal(java.lang.Long, java.util.List, java.lang.String, java.lang.String)
     */
    @SuppressWarnings("unchecked")
    public List comprovaNumeroUIRevisioTranferenciaTotal(Long idTransferencia,
            List<String[]> dadesRevisioUIs, String tipusNumeracio,
            String codiIdioma) {

        // finalitzaRevisioTransferencia calls this BO check directly, passing null for
        // dadesRevisioUIs, and treats any non-null result as repeated UIs.
        return revisionTransferenciesBO
                .comprovaNumeroUIRevisioTranferenciaTotal(idTransferencia,
                        dadesRevisioUIs, tipusNumeracio, codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#comprovaUIsFinalRevisio
     */
    public void comprovaUIsFinalRevisio(long idTransferencia,
            String tipusArxiu, String codiIdioma)
            throws JusticiaBusinessException {

        // Reports failure only by JusticiaBusinessException. finalitzaRevisioTransferencia runs
        // the same BO check first, except in state 306.
        revisionTransferenciesBO.comprovaUIsFinalRevisio(idTransferencia,
                tipusArxiu, codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#comprovacioUIsNumerablesAmbTopografica(long)
     */
    public boolean comprovacioUIsNumerablesAmbTopografica(long idTransferencia) {
        // Boolean check on one transfer, identified by a primitive long id.
        return revisionTransferenciesBO
                .comprovacioUIsNumerablesAmbTopografica(idTransferencia);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#comprovacioUIsNumerablesMaxim
     */
    public boolean comprovacioUIsNumerablesMaxim(long idTransferencia) {
        // Second boolean check on the same transfer id, answered by a separate revision BO method.
        return revisionTransferenciesBO
                .comprovacioUIsNumerablesMaxim(idTransferencia);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#comprovacioUIsRevisades
     */
    public String comprovacioUIsRevisades(long idTransferencia) {

        // Returns a String rather than a boolean, so what each value means is set by the BO.
        return revisionTransferenciesBO.comprovacioUIsRevisades(idTransferencia);
    }

    /**
     * L'EJB nomes implementa la firma de la LV
     */
    public void comprovacionsRenumeracioUIs(String idTransferencia,
            String tipusArxiu) {
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#desaDadesRevisioUIs
     */
    public void desaDadesRevisioUIs(Long idTransferencia,
            List<String[]> dadesRevisioUIs, String tipusNumeracio,
            String codiIdioma) throws JusticiaSystemException {
        // The only method in this bean that declares JusticiaSystemException. It is passed on as
        // thrown by the revision BO.
        revisionTransferenciesBO.desaDadesRevisioUIs(idTransferencia,
                dadesRevisioUIs, tipusNumeracio, codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#eliminaVolumRevisio(long, long, long)
     */
    public void eliminaVolumRevisio(long idTransferencia, long idUIVolum,
            long idVolum) {
        // Three primitive long ids: transfer, UI volume and volume. No result.
        revisionTransferenciesBO.eliminaVolumRevisio(idTransferencia,
                idUIVolum, idVolum);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#modificaDadesRevisioUIs
     */
    public void modificaDadesRevisioUIs(Long idTransferencia,
            List<String[]> dadesRevisioUIs) {
        // Unlike desaDadesRevisioUIs, no numbering type or language is passed and no checked
        // exception is declared.
        revisionTransferenciesBO.modificaDadesRevisioUIs(idTransferencia,
                dadesRevisioUIs);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#modificaDadesRevisioVolums(long, long, java.util.List)
     */
    public void modificaDadesRevisioVolums(long idTransferencia, long idUI,
            List<String[]> dadesRevisioVolums) {
        // Volume-level counterpart of modificaDadesRevisioUIs, scoped by both the transfer id and
        // the UI id.
        revisionTransferenciesBO.modificaDadesRevisioVolums(idTransferencia,
                idUI, dadesRevisioVolums);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#modificaTransferenciaFinalitzada
     */
    public void modificaTransferenciaFinalitzada(long idTransferencia,
            String usuariAgu, int codiUnitatTreball, String codiIdioma,
            String tipusArxiu) {
        // finalitzaRevisioTransferencia calls this BO method directly rather than through this
        // wrapper, and skips it in state 306.
        revisionTransferenciesBO.modificaTransferenciaFinalitzada(
                idTransferencia, usuariAgu, codiUnitatTreball, codiIdioma,
                tipusArxiu);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#modificaVolumsExistentsFinalRevisio(long, java.lang.String, java.lang.String, java.lang.String)
     */
    public void modificaVolumsExistentsFinalRevisio(long idTransferencia,
            String usuariAgu, String codiIdioma, String tipusArxiuTreball) {

        // Forwards tipusArxiuTreball last. Nothing is returned.
        revisionTransferenciesBO.modificaVolumsExistentsFinalRevisio(
                idTransferencia, usuariAgu, codiIdioma, tipusArxiuTreball);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#obtenirCombinacionsRenumeracio
     */
    public List<String[]> obtenirCombinacionsRenumeracio(
            String idTransferencia, String tipusNumeracio, String codiIdioma,
            String idUnitatArxiu) {

        // Returns rows as String arrays whose layout is fixed by the BO. renumeracioUIs accepts a
        // list of the same element type.
        return revisionTransferenciesBO.obtenirCombinacionsRenumeracio(
                idTransferencia, tipusNumeracio, codiIdioma, idUnitatArxiu);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#obtenirPropostaRenumeracioUIs
     * (long, java.lang.String, java.lang.String, java.lang.String)
     */
    public List<String[]> obtenirPropostaRenumeracioUIs(long idTransferencia,
            String codiUnitatTreball, String codiIdioma, String tipusNumeracio)
            throws JusticiaBusinessException {

        // Takes a primitive long transfer id, unlike the String id taken by
        // obtenirCombinacionsRenumeracio and altaRenumeracioUIs.
        return revisionTransferenciesBO.obtenirPropostaRenumeracioUIs(
                idTransferencia, codiUnitatTreball, codiIdioma, tipusNumeracio);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#renumeracioUIs
     */
    public void renumeracioUIs(String idTransferencia,
            List<String[]> listCombinacions) {
        // Applies all the given combinations for the transfer in one BO call, with a String id as
        // in obtenirCombinacionsRenumeracio.
        revisionTransferenciesBO.renumeracioUIs(idTransferencia,
                listCombinacions);
    }

    /**
     * L'EJB nomes implementa la firma; el canvi d'estat es fa des de
     * canviEstatSollicitudsDocumentals().
     */
    public void modificaEstatSollicitudsDocumentals(
            List<Long> idsSollicitud, String usuario, Long estatDesti,
            String observacions, Map<Long, String> resultatGDO,
            String idUnitatGestora) {
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#obtenirEstructuraFullSolcitiud(java.util.List)
     */
    public List obtenirEstructuraFullSolcitiud(List idsSollicitud) {
        // Raw list in, raw list out. Element types are whatever sollicitudsDocumentalsBO expects.
        return sollicitudsDocumentalsBO
                .obtenirEstructuraFullSolcitiud(idsSollicitud);
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#obtenirFullsSollicitudsDocumentals
     */
    public Map<Long, String> obtenirFullsSollicitudsDocumentals(
            List<Long> sollicitudsDocumentals, Long estatOrigen,
            Long estatDesti, String observacions, String codiIdioma,
            Locale locale, ResourceBundle bundle, boolean repetirPerUI)
            throws JusticiaBusinessException {

        // Returns a Map<Long, String>. canviEstatSollicitudsDocumentals makes the same BO call
        // with repetirPerUI fixed to false and passes the map to the state change as resultatGDO.
        return sollicitudsDocumentalsBO.obtenirFullsSollicitudsDocumentals(
                sollicitudsDocumentals, estatOrigen, estatDesti, observacions,
                codiIdioma, locale, bundle, repetirPerUI);
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#obtenirLlistatUbicacions
     */
    public byte[] obtenirLlistatUbicacions(List<Long> idSollicitud,
            String estat, String tipus, String codiIdioma, Locale locale,
            ResourceBundle bundle) throws JusticiaBusinessException {

        // Produces a byte array from the BO, rendered with the Locale and ResourceBundle the
        // caller supplies.
        return sollicitudsDocumentalsBO.obtenirLlistatUbicacions(idSollicitud,
                estat, tipus, codiIdioma, locale, bundle);
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#obtenirSortidaFullsSollicitud(java.util.List, java.lang.String, java.util.Locale, java.util.ResourceBundle)
     */
    public byte[] obtenirSortidaFullsSollicitud(List<Long> idsSollicitud,
            String codiIdioma, Locale locale, ResourceBundle bundle)
            throws JusticiaBusinessException {
        // Same rendering inputs as the locations listing, but only the ids and the language as
        // filters.
        return sollicitudsDocumentalsBO.obtenirSortidaFullsSollicitud(
                idsSollicitud, codiIdioma, locale, bundle);
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#obtenirVolumsLlistatUbicacions(java.util.List)
     */
    public byte[] obtenirVolumsLlistatUbicacions(List idsSollicitud) {
        // Takes a raw List, needs no locale or bundle unlike obtenirLlistatUbicacions, and
        // declares no checked exception.
        return sollicitudsDocumentalsBO
                .obtenirVolumsLlistatUbicacions(idsSollicitud);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#altaAcceptacioTransferenciaEntrada(long, int, java.lang.String)
     */
    public void altaAcceptacioTransferenciaEntrada(long idTransferencia,
            int idArxiuTreball, String usuario) {

        // Three-argument overload. The four-argument one below adds tipusArxiu before the
        // work-archive id, and each goes to the transferenciesBO overload with the same parameter
        // list.
        transferenciesBO.altaAcceptacioTransferenciaEntrada(idTransferencia,
                idArxiuTreball, usuario);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#altaAcceptacioTransferenciaEntrada(long, java.lang.String, int, java.lang.String)
     */
    public void altaAcceptacioTransferenciaEntrada(long idTransferencia,
            String tipusArxiu, int idArxiuTreball, String usuario) {

        // Java picks the BO overload by parameter list, so this call reaches a separate BO method
        // rather than the three-argument one with a default.
        transferenciesBO.altaAcceptacioTransferenciaEntrada(idTransferencia,
                tipusArxiu, idArxiuTreball, usuario);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#altaCancelacioTransferenciaEntrada(long, int, java.lang.String)
     */
    public void altaCancelacioTransferenciaEntrada(long idTransferencia,
            int idUnitatTreball, String usuario) {
        // Cancellation with the same argument shape as the three-argument acceptance, using the
        // int idUnitatTreball.
        transferenciesBO.altaCancelacioTransferenciaEntrada(idTransferencia,
                idUnitatTreball, usuario);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#altaTransferenciaEntrada
     */
    public long altaTransferenciaEntrada(String tipusTransferencia,
            short anyTransferencia, String tipologiaDocumental,
            int arxiuOrigen, Date dataPlanificada, String observaciones,
            int arxiuDesti, String codiUsuariAgu)
            throws JusticiaBusinessException {

        // Returns the BO's long for the new transfer. dataPlanificada is a java.util.Date here,
        // while modificaTransferencia takes it as a String.
        return transferenciesBO.altaTransferenciaEntrada(tipusTransferencia,
                anyTransferencia, tipologiaDocumental, arxiuOrigen,
                dataPlanificada, observaciones, arxiuDesti, codiUsuariAgu);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#altaUIsTransferencia
     */
    public void altaUIsTransferencia(long idTransferencia, String[] idsUI,
            String nomUsuariAgu, int unitatEstat)
            throws JusticiaBusinessException {

        // All ids in idsUI go to the BO in one call along with unitatEstat.
        // JusticiaBusinessException from the BO is passed on.
        transferenciesBO.altaUIsTransferencia(idTransferencia, idsUI,
                nomUsuariAgu, unitatEstat);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#eliminaUITransferencia(long, long)
     */
    public void eliminaUITransferencia(long idTransferencia, long idUI) {
        // Removes one UI from a transfer by two primitive ids. No result.
        transferenciesBO.eliminaUITransferencia(idTransferencia, idUI);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#modificaSolicitudsDocumentalExpedientsTransferits(long, int, java.lang.String, java.lang.String)
     */
    public void modificaSolicitudsDocumentalExpedientsTransferits(
            long idTransferencia, int nouArxiuResponsable,
            String subconsulta, String usuario) {

        // The subconsulta String is forwarded unchanged, so whatever it holds reaches the BO as
        // given.
        transferenciesBO.modificaSolicitudsDocumentalExpedientsTransferits(idTransferencia,
                nouArxiuResponsable, subconsulta, usuario);
    }

    /**
     * L'EJB delega en la seva BO
     * 
     * @param idTransferencia
     * @param dataPlanificada
     * @param observacions
     */
    public void modificaTransferencia(Long idTransferencia, String dataPlanificada,
            String observacions) {
        // Boxed Long overload. The String overload near the end and modificaTransferenciaSortida
        // both convert their id and call this same BO method.
        transferenciesBO.modificaTransferencia(idTransferencia, dataPlanificada,
                observacions);
    }

    /**
     * L'EJB delega en la seva BO
     * 
     * @param idTransferencia
     * @param observacionsTransferencia
     * @param observacionsRevisio
     */
    public void modificaTransferenciaEntrada(long idTransferencia,
            String observacionsTransferencia, String observacionsRevisio) {
        // Entry transfers update two observation texts rather than a planned date.
        transferenciesBO.modificaTransferenciaEntrada(idTransferencia,
                observacionsTransferencia, observacionsRevisio);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#modificaTransferencia(java.lang.Long, java.lang.String, java.lang.String)
     */
    public void modificaTransferenciaSortida(String idTransferencia,
            String dataPlanificada, String observacions) {
        // Long.valueOf parses the decimal id and throws NumberFormatException for null or
        // non-numeric text before the BO is reached. Apart from that it behaves exactly like
        // modificaTransferencia(String, String, String).
        transferenciesBO.modificaTransferencia(Long.valueOf(idTransferencia),
                dataPlanificada, observacions);
    }

    /**
     * L'EJB delega en la seva BO que redirigeix al Spring.
     * 
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirDadesFullTransferencia
     */
    public byte[] obtenirDadesFullTransferencia(long idTransferencia,
            String codiIdioma) throws JusticiaBusinessException {

        // solicitaEnviamentSignaturaDocumentTransferencia calls this same BO method to produce the
        // bytes it sends for signing.
        return transferenciesBO.obtenirDadesFullTransferencia(idTransferencia,
                codiIdioma);
    }

    /**
     * L'EJB delega en la seva BO que redirigeix al Spring
     * 
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirDadesTransferencia
     */
    @SuppressWarnings("unchecked")
    public Map obtenirDadesTransferencia(Long idTransfer, String codiIdioma) {

        // Boxed Long overload. The String overload near the end parses its id and then calls this
        // same BO method.
        return transferenciesBO.obtenirDadesTransferencia(idTransfer, codiIdioma);
    }

    /**
     * L'EJB nomes implementa la firma de la LV
     * 
     * @param idTransfer
     * @return
     */
    public Map obtenirDadesTransferenciaEntrada(String idTransfer) {
        return null;
    }

    /**
     * L'EJB nomes implementa la firma de la LV
     * 
     * @param idTransfer
     * @return
     */
    public Map obtenirDadesTransferenciaSortida(String idTransfer) {
        return null;
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirDocumentTransferencia
     */
    public byte[] obtenirDocumentTransferencia(long idTransferencia,
            int idUnitatFuncional, String usuari, String flagTransfRev)
            throws JusticiaBusinessException {

        // This overload adds the functional unit id. Both overloads pass flagTransfRev through
        // unchanged.
        return transferenciesBO.obtenirDocumentTransferencia(idTransferencia,
                idUnitatFuncional, usuari, flagTransfRev);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirDocumentTransferencia
     */
    public byte[] obtenirDocumentTransferencia(long idTransferencia,
            String usuari, String flagTransfRev)
            throws JusticiaBusinessException {

        // Three-argument overload without the functional unit, sent to the BO overload with the
        // same parameters.
        return transferenciesBO.obtenirDocumentTransferencia(idTransferencia,
                usuari, flagTransfRev);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirFullTransferencia
     */
    public byte[] obtenirFullTransferencia(long idTransferencia,
            String codiIdioma, String usuari) throws JusticiaBusinessException {

        // Adds the user to the inputs of obtenirDadesFullTransferencia and returns the BO's bytes.
        return transferenciesBO.obtenirFullTransferencia(idTransferencia,
                codiIdioma, usuari);
    }

    /**
     * @see es.tsystems.agu.model.bo.GestioUnitatsBO#obtenirArxiuDestiAdscrit
     * (int, java.lang.String)
     */
    public Integer obtenirArxiuDestiAdscrit(int idUnitatFuncional,
            String tipusArxiu) throws JusticiaBusinessException {

        // The result is a boxed Integer returned exactly as the BO gives it, null included.
        return gestioUnitatsBO.obtenirArxiuDestiAdscrit(idUnitatFuncional,
                tipusArxiu);
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#altaSollicitudDocumental
     */
    public void altaSollicitudDocumental(String usuari, String tipusArxiu,
            String codiIdioma, int idUnitatFuncional, int numeroProcediment,
            short anyProcediment, String codiProcediment, boolean incloureCD,
            String tipusSollicitud, String observacions)
            throws JusticiaBusinessException {

        // Ten arguments forwarded in order. The procedure is given by number, short year and code,
        // and incloureCD is a plain boolean flag.
        sollicitudsDocumentalsBO.altaSollicitudDocumental(usuari, tipusArxiu,
                codiIdioma, idUnitatFuncional, numeroProcediment,
                anyProcediment, codiProcediment, incloureCD, tipusSollicitud,
                observacions);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#modificaTransferencia(java.lang.Long, java.lang.String, java.lang.String)
     */
    public void modificaTransferencia(String idTransferencia, String dataPlanificada,
            String observacions){
        // Converts the id with Long.valueOf, which throws NumberFormatException on null or
        // non-numeric input. The body is the same as modificaTransferenciaSortida.
        transferenciesBO.modificaTransferencia(Long.valueOf(idTransferencia),
                dataPlanificada, observacions);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirDadesTransferencia(java.lang.Long, java.lang.String)
     */
    public Map obtenirDadesTransferencia(String idTransfer, String codiIdioma) {
        // Example: "42" becomes Long 42 and is looked up exactly as the Long overload would. "abc"
        // fails with NumberFormatException before any BO work.
        return transferenciesBO.obtenirDadesTransferencia(
                Long.valueOf(idTransfer), codiIdioma);
    }

    /**
     * Obte la informacio de la validacio per modificar la topografica.
     * 
     * @param idUnitatTopografica
     * @param tipusUnitat
     * @return si la topografica te alguna UI associada
     */
	public boolean existeixUIAssociada(Long idUnitatTopografica, int tipusUnitat) {
        // Same arguments as obtenirSiCodiUTModificable, answered by a different topographic BO
        // method.
        return mantenimentUnitatsTopografiquesBO.existeixUIAssociada(
                idUnitatTopografica, tipusUnitat);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#comprovaExpedientArxivat(java.lang.String)
     */
    public Map<String, Object> comprovaExpedientArxivat(String idCodiBarres) {
        // Lookup by idCodiBarres that returns a String-keyed map, unlike the four-argument
        // overload's boolean.
        return mantenimentExpedientsBO.comprovaExpedientArxivat(idCodiBarres);
    }

    /**
     * Canvia l'estat de les sol·licituds documentals, obtenint abans els fulls
     * quan el canvi d'estat ho requereix.
     */
    public void canviEstatSollicitudsDocumentals(List<Long> sollicitudsDocumentals,
            Long estatOrigen, Long estatDesti, String observacions,
            String codiIdioma, String usuari, String idUnitatGestora,
            Locale locale, ResourceBundle bundle)
            throws JusticiaBusinessException {

        // Stays null unless the sheets are generated below. In that case null is what the state
        // change receives as resultatGDO.
        Map<Long, String> resultatGDO = null;
        // Nomes en passar de l'estat 102 als estats 104, 105 o 106 es crida a
        // obtenirFullsSollicitudsDocumentals(); el resultatGDO obtingut
        // es passa a modificaEstatSollicitudsDocumentals().
        if (102L == estatOrigen.longValue()
                && (104L == estatDesti.longValue()
                        || 105L == estatDesti.longValue()
                        || 106L == estatDesti.longValue())) {
            // repetirPerUI is fixed to false for this internal call. Both states are unboxed with
            // longValue in the test above, so a null estatOrigen or estatDesti throws
            // NullPointerException before any BO call.
            resultatGDO = sollicitudsDocumentalsBO
                    .obtenirFullsSollicitudsDocumentals(sollicitudsDocumentals,
                            estatOrigen, estatDesti, observacions, codiIdioma,
                            locale, bundle, false);
        }

        // Calls the BO's modificaEstatSollicitudsDocumentals directly. The same-named method in
        // this bean has an empty body and is not used here. An exception from the sheet generation
        // above stops the method before the state change.
        sollicitudsDocumentalsBO.modificaEstatSollicitudsDocumentals(
                sollicitudsDocumentals, usuari, estatDesti, observacions,
                resultatGDO, idUnitatGestora);

    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirIdExpedientArxiu
     */
    public Long obtenirIdExpedientArxiu(String num, String any,
            String idUnitatGestora, String codiProcediment)
            throws JusticiaBusinessException {
        // All four identifying values are Strings. The boxed Long result is returned as the BO
        // gives it.
        return mantenimentExpedientsBO.obtenirIdExpedientArxiu(num, any,
                idUnitatGestora, codiProcediment);
    }

    /**
     * @see es.tsystems.agu.model.bo.IncidenciesDipositBO#altaIncidencia(int,int,
     *      java.util.Date,java.util.Date, BigDecimal, java.lang.String, java.lang.String)
     */
    public void altaIncidencia(int idUnitatTopografica, int idTipusIncidencia,
            Date dataInici, Date dataFi, BigDecimal mlAfectats,
            String descIncidencia, String nomUsuariAgu) {

        // Uses incidenciesDipositBO, although IncidenciesDipositBO is not among the interfaces
        // this bean declares. mlAfectats keeps its BigDecimal value, and both dates go through as
        // given.
        incidenciesDipositBO.altaIncidencia(idUnitatTopografica,
                idTipusIncidencia, dataInici, dataFi, mlAfectats,
                descIncidencia, nomUsuariAgu);
    }

    /**
     * L'EJB delega en la seva BO.
     * 
     * @param idGrupsGus
     * @param tipusArxiu
     * @param tipusUnitat
     * @param codiIdioma
     * @return
     * @throws JusticiaBusinessException
     */
    @SuppressWarnings("unchecked")
    public List<String[]> obtenirLlistats(List<Integer> idGrupsGus,
            String tipusArxiu, String tipusUnitat, String codiIdioma)
            throws JusticiaBusinessException {
        // Served by the profile BO, not llistatsConsultesBO. It takes the same group, archive type
        // and unit type arguments as obtenirAccesOpcionsMenu, without the flag.
        return gestioPerfilsBO.obtenirLlistats(idGrupsGus, tipusArxiu,
                tipusUnitat, codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.LlistatsConsultesBO#obtenirDadesInventariExpedients(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.util.Locale, java.util.ResourceBundle, java.lang.String)
     */
    public byte[] obtenirDadesInventariExpedients(String unitatTreball,
            String codiUnitatTreball, String unitatGestora, String any,
            String numProcIni, String numProcFin, String classe,
            String custodiaInt, String custodiaExt, String format,
            String codiIdioma, Locale locale, ResourceBundle bundle,
            String option) throws JusticiaBusinessException {
        // Fourteen arguments, all Strings except the Locale and ResourceBundle, forwarded in
        // order. numProcIni and numProcFin stay as text, and option goes last.
        return llistatsConsultesBO.obtenirDadesInventariExpedients(
                unitatTreball, codiUnitatTreball, unitatGestora, any,
                numProcIni, numProcFin, classe, custodiaInt, custodiaExt,
                format, codiIdioma, locale, bundle, option);
    }

    /**
     * @see es.tsystems.agu.model.bo.LlistatsConsultesBO#obtenirDadesUI(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public byte[] obtenirDadesUI(String codiUnitatTreball, String unitatGestora,
            String ambitJuris, String partitJud, String any,
            String tipologiaDoc, String diposit, String codiIdioma)
            throws JusticiaBusinessException {
        // Eight-String listing overload on llistatsConsultesBO that returns bytes. It shares only
        // its name with the one-argument obtenirDadesUI on the installation-unit BO.
        return llistatsConsultesBO.obtenirDadesUI(codiUnitatTreball,
                unitatGestora, ambitJuris, partitJud, any, tipologiaDoc,
                diposit, codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.LlistatsConsultesBO#obtenirDadesRevisioPreliminarEvaluacio(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public byte[] obtenirDadesRevisioPreliminarEvaluacio(
            String codiUnitatTreball, String unitatGestora,
            String codiSerieDoc, String anyIni, String anyFin,
            String anyFermesa, String codiIdioma)
            throws JusticiaBusinessException {
        // anyIni, anyFin and anyFermesa stay Strings and are not parsed here.
        return llistatsConsultesBO.obtenirDadesRevisioPreliminarEvaluacio(
                codiUnitatTreball, unitatGestora, codiSerieDoc, anyIni, anyFin,
                anyFermesa, codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#descripcionUnitatGestora
     */
    public String descripcionUnitatGestora(String idUnitatArxiu,
            String codiIdioma) {
        // Takes idUnitatArxiu and the language and returns the installation-unit BO's String.
        return mantenimentUnitatsInstalacioBO.descripcionUnitatGestora(
                idUnitatArxiu, codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.IncidenciesDipositBO#obtenirIncidencia
     */
    public Agutbincidencia obtenirIncidencia(long idIncidencia) {
        // Returns the Agutbincidencia entity from incidenciesDipositBO for a primitive long id.
        return incidenciesDipositBO.obtenirIncidencia(idIncidencia);
    }

    /**
     * @see es.tsystems.agu.model.bo.IncidenciesDipositBO#modificaIncidencia
     */
    public void modificaIncidencia(long idIncidencia, int idTipusIncidencia,
            Date dataInici, Date dataFi, BigDecimal mlAfectats,
            String descIncidencia, String nomUsuariAgu) {

        // Same fields as altaIncidencia, except the long incidence id replaces the topographic
        // unit id.
        incidenciesDipositBO.modificaIncidencia(idIncidencia,
                idTipusIncidencia, dataInici, dataFi, mlAfectats,
                descIncidencia, nomUsuariAgu);
    }

    /**
     * @see es.tsystems.agu.model.bo.IncidenciesDipositBO#eliminaIncidencia
     */
    public void eliminaIncidencia(long idIncidencia) {
        // Deletion by id with no result and no checked exception.
        incidenciesDipositBO.eliminaIncidencia(idIncidencia);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirNumVolumDeFormat(java.lang.String, java.lang.String)
     */
    public BigDecimal obtenirNumVolumDeFormat(String format, String idioma) {
        // Returns a BigDecimal for the given format and language, straight from the expedient BO.
        return mantenimentExpedientsBO.obtenirNumVolumDeFormat(format, idioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirDescripcioClasseGenerica(java.lang.String,java.lang.String)
     */
    public String obtenirDescripcioClasseGenerica(String idClasseGenerica,
            String idioma) {
        // Returns the expedient BO's description String for the class id and language.
        return mantenimentExpedientsBO.obtenirDescripcioClasseGenerica(
                idClasseGenerica, idioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#arxivatExpedientsElectronics()
     */
    public void arxivatExpedientsElectronics() {
        // Takes no arguments, so whatever it processes is chosen entirely by the expedient BO.
        mantenimentExpedientsBO.arxivatExpedientsElectronics();
    }

    /**
     * @see es.tsystems.agu.model.bo.DocumentsBO#existeixDocumentElectronicExpedient(java.lang.String, java.lang.String, java.lang.String)
     */
    public boolean existeixDocumentElectronicExpedient(String idExpedient, String codiIdioma, String usuari)
            throws JusticiaBusinessException {
        // Same three arguments as obtenirLlistaDocumentsElectronicsGDO, but the answer is a
        // boolean.
        return documentsBO.existeixDocumentElectronicExpedient(idExpedient,
                codiIdioma, usuari);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#comprobaEsborrarExpedient(long)
     */
    public boolean comprobaEsborrarExpedient(long idVolum) {
        // Boolean check on the volume BO, keyed by idVolum.
        return mantenimentVolumsBO.comprobaEsborrarExpedient(idVolum);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentVolumsBO#eliminarVolum(long, java.lang.String)
     */
    public boolean eliminarVolum(long idVolum, String usuario) {
        // Returns the volume BO's boolean for the removal, with the user passed along.
        return mantenimentVolumsBO.eliminarVolum(idVolum, usuario);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#solicitaEnviamentSignaturaDocumentTransferencia(java.lang.String, int, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, int, byte[])
     */
    public void solicitaEnviamentSignaturaDocumentTransferencia(
            String idTransferencia, int indTipusFull, String idioma,
            String tipusUnitatTreball, String codiUnitatTreball,
            String codiUsuari, String nomUsuari, int responsableSignatura,
            byte[] dades) throws JusticiaBusinessException {

        // The transfer is checked first. A JusticiaBusinessException here stops the request before
        // the responsible is set, the position is checked or any document is generated.
        transferenciesBO.comprovaEnviamentSignatura(idTransferencia, idioma);

        // Starts from the caller's value. Only the AG branch below replaces it.
        int nouResponsable = responsableSignatura;
        // Per a unitats de treball de tipus AG es fixa el responsable de la
        // signatura i no es fa la verificacio del carrec signatari
        if ("AG".equals(tipusUnitatTreball)) {
            // Example: tipusUnitatTreball "AG" with responsableSignatura 7 sends 4. Any other
            // type, null included, keeps 7 and goes through the position check. The comparison is
            // called on the literal, so a null type does not throw.
            nouResponsable = 4;
        } else {
            // The fixed code 11 is passed as codiCarrec along with the caller's sheet type. A
            // failed check throws, and generation and sending are skipped.
            transferenciesBO.comprobarCargoUsuario(indTipusFull, idioma,
                    codiUnitatTreball, codiUsuari, 11);
        }

        // The bytes sent for signing are regenerated from the transfer here. Long.parseLong throws
        // NumberFormatException for a non-numeric id, and only after the checks above have run.
        byte[] dadesFull = transferenciesBO.obtenirDadesFullTransferencia(
                Long.parseLong(idTransferencia), idioma);
        // Forwards the original String id and the adjusted nouResponsable, so for AG units the BO
        // always receives 4.
        transferenciesBO.solicitaEnviamentSignaturaDocumentTransferencia(
                idTransferencia, indTipusFull, idioma, tipusUnitatTreball,
                codiUnitatTreball, codiUsuari, nomUsuari, nouResponsable,
                dadesFull);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#comprovaEnviamentSignatura(java.lang.String, java.lang.String)
     */
    public void comprovaEnviamentSignatura(String idTransferencia,
            String idioma) throws JusticiaBusinessException {
        // Also runs as the first step of solicitaEnviamentSignaturaDocumentTransferencia in this
        // bean.
        transferenciesBO.comprovaEnviamentSignatura(idTransferencia, idioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#comprobarCargoUsuario
     * (int, java.lang.String, java.lang.String, java.lang.String, int)
     */
    public void comprobarCargoUsuario(int indTipusFull, String idioma,
            String codiUnitatTreball, String codiUsuari, int codiCarrec)
            throws JusticiaBusinessException {

        // Here the caller chooses codiCarrec. solicitaEnviamentSignaturaDocumentTransferencia and
        // finalitzaRevisioTransferencia call the BO directly with 11.
        transferenciesBO.comprobarCargoUsuario(indTipusFull, idioma,
                codiUnitatTreball, codiUsuari, codiCarrec);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirUnitatsTopografiques(int)
     */
    public Map<Long, String> obtenirUnitatsTopografiques(int codiUnitatGestora)
            throws JusticiaBusinessException {

        // Served by transferenciesBO rather than the topographic BO, keyed by the managing-unit
        // code, and returns a Long-to-String map.
        return transferenciesBO.obtenirUnitatsTopografiques(codiUnitatGestora);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirEstatsVolum
     */
    public Map<Long, String> obtenirEstatsVolum(String idioma, long idExcluida)
            throws JusticiaBusinessException {

        // idExcluida is a primitive long forwarded to the BO along with the language.
        return transferenciesBO.obtenirEstatsVolum(idioma, idExcluida);
    }

    /**
     * @see es.tsystems.agu.model.bo.DocumentsBO#obtenirDocumentsSegonNivelTra(java.lang.String, java.lang.String, java.lang.String)
     */
    @SuppressWarnings("unchecked")
    public List obtenirDocumentsSegonNivelTra(String idExpedient,
            String codiIdioma, String idDocumentPare)
            throws JusticiaBusinessException {
        // Forwards idDocumentPare with the expedient and language to the documents BO and returns
        // its raw list.
        return documentsBO.obtenirDocumentsSegonNivelTra(idExpedient,
                codiIdioma, idDocumentPare);
    }

    /**
     * L'EJB delega en el BO, el volcat dels elements obtinguts
     * @param parametres
     * @param paginaActual
     * @param registresPerPagina
     * @return
     * @throws JusticiaBusinessException 
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> consultaVolumsElec(Map<String, Object> parametres,
            Integer paginaActual, Integer registresPerPagina) throws JusticiaBusinessException {

        String codiUsuari = (String) parametres.get("codiUsuari");
        String codiIdioma = (String) parametres.get("codiIdioma");
        String idExpedientArxiu = (String) parametres.get("IdExpedientArxiu");
        // Fetches the whole unpaged list from the documents BO. Paging happens afterwards in
        // memory, so every page request retrieves all volumes.
        List<VolumsElecDTO> volumsElec = documentsBO
                .obtenirLlistaDocumentsElectronicsGDO(idExpedientArxiu,
                        codiIdioma, codiUsuari);
        // Passes the caller's page number and page size straight to the paging helper and returns
        // its map.
        return montaLlistatEJBPaginable(volumsElec, paginaActual, registresPerPagina);
    }

    /**
     * Getions pels paginadors. Mètode que s'encarrega de la lògica de decidir quins elements de la llista es mostraran per la pàgina actual.
     * 
     * @param llistaResultant
     * @param paginaActual
     * @param registresPerPagina
     * @return
     */
    public Map<String, Object> montaLlistatEJBPaginable(
            List<?> llistaResultant, Integer paginaActual,
            Integer registresPerPagina) {

        // Stays 0 for a null list and is the full size otherwise. It is reported even when only
        // one page is returned.
        int totsResultats = 0;
        if (llistaResultant != null) {
            totsResultats = llistaResultant.size();
        }
        List<?> llistaPerMostrar = null;
        // Paging applies only when a non-zero page size is given and the list has at least that
        // many items. Example: 7 items at 10 per page fail the size test and the whole list is
        // returned, whatever paginaActual says.
        if ((registresPerPagina != null) && (registresPerPagina != 0)
                && (totsResultats >= registresPerPagina)) {
            // Zero-based start index: page 3 at 10 per page gives 10 * 2 = 20. paginaActual is
            // unboxed here, so it must be non-null whenever paging applies.
            int primerElementPagina = registresPerPagina
                    * (paginaActual - 1);
            // Exclusive end index: 10 * 3 = 30.
            int ultimElementPagina = registresPerPagina * paginaActual;
            if (ultimElementPagina > totsResultats) {
                // Clamped to the list size. With 25 items, page 3 ends at 25 and subList(20, 25)
                // returns the last five. Page 4 would start at 30, past the size, and subList
                // throws IndexOutOfBoundsException.
                ultimElementPagina = totsResultats;
            }
            // subList returns a view backed by llistaResultant rather than a copy, so later
            // changes to that list show through.
            llistaPerMostrar = llistaResultant.subList(primerElementPagina,
                    ultimElementPagina);
        } else {
            // Also used for a null list when the page size is null or positive, so "list" then
            // holds null.
            llistaPerMostrar = llistaResultant;
        }
        Map<String, Object> retorn = new HashMap<String, Object>();
        // The page, or the whole list, is stored under "list" in a new HashMap.
        retorn.put("list", llistaPerMostrar);
        // Autoboxed to Integer. It counts all results, not only the current page.
        retorn.put("totalNumberOfEntries", totsResultats);
        if(paginaActual != null){
            // The requested page is echoed only when one was given. A missing "pagingPageRetorn"
            // key means no page was requested.
            retorn.put("pagingPageRetorn", paginaActual);
        }
        return retorn;

    }

    /**
     * @see es.tsystems.agu.model.bo.GestioUnitatsBO#obtenirUnitatsGestoresAdscrites(int, java.lang.String)
     */
    @SuppressWarnings("unchecked")
    public List<Integer> obtenirUnitatsGestoresAdscrites(int idUnitatFuncional,
            String tipusArxiu) throws JusticiaBusinessException {

        // Returns the Integer list from gestioUnitatsBO for the functional unit and archive type.
        return gestioUnitatsBO.obtenirUnitatsGestoresAdscrites(
                idUnitatFuncional, tipusArxiu);
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#exiteixenEstatsDesti(boolean, boolean, java.lang.String, long, java.lang.String)
     */
    public boolean exiteixenEstatsDesti(boolean arxiuTreballResponsable,
            boolean arxiuTreballEntrega, String tipusSollicitudDocumental,
            long estatOrigen, String codiIdioma) {

        // The two archive flags, request type, primitive origin state and language go to
        // sollicitudsDocumentalsBO, which answers with a boolean.
        return sollicitudsDocumentalsBO.exiteixenEstatsDesti(
                arxiuTreballResponsable, arxiuTreballEntrega,
                tipusSollicitudDocumental, estatOrigen, codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#tipusNumeracioRevisioTransferencia(java.lang.String, java.lang.String)
     */
    public String tipusNumeracioRevisioTransferencia(String tipusArxiu,
            String codiUnitatTreball) {
        // Returns the revision BO's String for the archive type and work-unit code.
        return revisionTransferenciesBO.tipusNumeracioRevisioTransferencia(
                tipusArxiu, codiUnitatTreball);
    }

    /**
     * L'EJB delega al DocumentsBO
     * @see es.tsystems.agu.model.bo.DocumentsBO#obtenirDocument
     */
    public byte[] obtenirDocument(Integer idOrgan, String idDocumentum,
            String codiUsuari) throws JusticiaBusinessException {
        // The boxed idOrgan is forwarded even when null, and the document comes back as raw bytes.
        return documentsBO.obtenirDocument(idOrgan, idDocumentum,
                codiUsuari);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#obtenirFullRevisio
     */
    public byte[] obtenirFullRevisio(long idTransferencia, String codiIdioma,
            String usuari, Locale locale, ResourceBundle bundle)
            throws JusticiaBusinessException {

        // Goes to transferenciesBO. finalitzaRevisioTransferencia builds its PDF with
        // revisionTransferenciesBO.obtenirFullRevisio from the same five inputs.
        return transferenciesBO.obtenirFullRevisio(idTransferencia,
                codiIdioma, usuari, locale, bundle);
    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#recuperaDescripcionEstadoSolicitud
     */
    public String recuperaDescripcionEstadoSolicitud(Long idEstat,
            String codiIdioma) {

        // Returns sollicitudsDocumentalsBO's description for the boxed state id and language.
        return sollicitudsDocumentalsBO.recuperaDescripcionEstadoSolicitud(
                idEstat, codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#descripcionTipologiaDocomental(long, java.lang.String)
     */
    public String descripcionTipologiaDocomental(long codiClasse,
            String codiIdioma) {
        // codiClasse is a primitive long. The installation-unit BO returns the description for the
        // language.
        return mantenimentUnitatsInstalacioBO.descripcionTipologiaDocomental(
                codiClasse, codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.TransferenciesBO#tractarPeticioSse
     */
    public void tractarPeticioSse(String idPeticioSSE, Date dataEstatSSE,
            String idEstatSSE) throws JusticiaBusinessException {

        // Forwards idPeticioSSE, dataEstatSSE and idEstatSSE to transferenciesBO. Failures arrive
        // as JusticiaBusinessException.
        transferenciesBO.tractarPeticioSse(idPeticioSSE, dataEstatSSE,
                idEstatSSE);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#obtenirDadesRevisioVolums(long, long)
     */
    public List<Long> obtenirDadesRevisioVolums(long idTransferencia, long idUI) {
        // Returns the revision BO's List<Long> for the transfer and UI pair.
        return revisionTransferenciesBO.obtenirDadesRevisioVolums(
                idTransferencia, idUI);
    }

    /**
     * El metode ha de fer la validacio tenint el ROLLBACK per els casos en que no es compleixin algun requisits.
     */
    public void finalitzaRevisioTransferencia(Long idTransferencia,
            long estatTransferencia, String codiUsuari, String nomUsuari,
            Integer codiUnitatTreball, String codiIdioma, String tipusArxiu,
            String tipusNumeracio, Locale locale, ResourceBundle bundle)
            throws JusticiaBusinessException {

        // 1- Comprovacions per revisio Transferencia
        // En l'estat 306 no es fan aquestes comprovacions
        if (306L != estatTransferencia) {

            // A JusticiaBusinessException from this check leaves the method before the position
            // check, the state change and the signing request.
            revisionTransferenciesBO.comprovaUIsFinalRevisio(idTransferencia,
                    tipusArxiu, codiIdioma);

            // Called with null for dadesRevisioUIs, unlike the public wrapper whose caller
            // supplies rows. The result is kept as the list of repeated UIs.
            List listUiRepetidas = revisionTransferenciesBO
                    .comprovaNumeroUIRevisioTranferenciaTotal(idTransferencia,
                            null, tipusNumeracio, codiIdioma);

            // Only null counts as no repetition. An empty list still goes to missatgeAmbRollback.
            if (listUiRepetidas != null) {
                // The message and rollback handling belong to the revision BO. This bean passes
                // only the language and the list.
                revisionTransferenciesBO.missatgeAmbRollback(codiIdioma,
                        listUiRepetidas);
            }

        }

        // 2a. Canvi d'estats de les Transferencies
        // Si la comprovacio de codi de carrec es incorrecte s'ha de cancelar
        // l'execucio del metode
        transferenciesBO.comprobarCargoUsuario(2,
                codiIdioma, String.valueOf(codiUnitatTreball), codiUsuari,
                11);

        // En l'estat 306 no es canvia l'estat de la transferencia
        if (306L != estatTransferencia) {
            // By this point the position check with sheet type 2 and code 11 has passed for every
            // state, 306 included. String.valueOf turns a null codiUnitatTreball into "null"
            // there, but the toString call further down needs it non-null.
            revisionTransferenciesBO.modificaTransferenciaFinalitzada(
                    idTransferencia, codiUsuari, codiUnitatTreball, codiIdioma,
                    tipusArxiu);
        }

        // 2b. Generacio del fitxer i enviament pels procesos de firma digital
        byte[] pdf = revisionTransferenciesBO.obtenirFullRevisio(
                idTransferencia, codiIdioma, codiUsuari, locale, bundle);

        // The PDF comes from revisionTransferenciesBO and is sent with responsible value 0 and
        // sheet type 2. Because the BO is called directly, the AG rule that sets 4 in this bean's
        // solicitaEnviamentSignaturaDocumentTransferencia does not apply.
        int respSignatura = 0;
        // idTransferencia and codiUnitatTreball are turned into Strings with toString, so both
        // must be non-null. tipusArxiu fills the tipusUnitatTreball position of the BO call.
        transferenciesBO.solicitaEnviamentSignaturaDocumentTransferencia(
                idTransferencia.toString(), 2, codiIdioma,
                tipusArxiu, codiUnitatTreball.toString(), codiUsuari,
                nomUsuari, respSignatura, pdf);
    }

    /**
     * @see es.tsystems.agu.model.bo.RevisionTransferenciesBO#missatgeAmbRollback(java.lang.String, java.util.List)
     */
    public void missatgeAmbRollback(String codiIdioma, List<Object[]> arrayComparacio) {
        // Public wrapper around the same BO call that finalitzaRevisioTransferencia makes when
        // repeated UIs are found.
        revisionTransferenciesBO.missatgeAmbRollback(codiIdioma, arrayComparacio);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirFormatDefecteUI(java.lang.String, java.lang.String)
     */
    public String obtenirFormatDefecteUI(String idTipusFormat, String idioma) {
        // Returns the expedient BO's default UI format String for the format type and language.
        return mantenimentExpedientsBO.obtenirFormatDefecteUI(idTipusFormat,
                idioma);

    }

    /**
     * @see es.tsystems.agu.model.bo.SollicitudsDocumentalsBO#obtenirExpedient(java.lang.Long)
     */
    public Map<String, String> obtenirExpedient(Long idExpedient) {
        // Served by sollicitudsDocumentalsBO, returning a String-to-String map for the boxed
        // expedient id.
        return sollicitudsDocumentalsBO.obtenirExpedient(idExpedient);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentUnitatsInstalacioBO#obtenirUIDipositAmbTopografica(int, int, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public List obtenirUIDipositAmbTopografica(int idUnitatArxiu,
            int idUnitatGestora, String anyUI, String classeProcUI,
            String tipusFormatUI, String numeroUI,
            String signaturaTopografica, String codiIdioma) {

        // Same eight arguments in the same order as obtenirSiExisteixNumeroUISenseAmbit, answered
        // by another installation-unit BO method.
        return mantenimentUnitatsInstalacioBO.obtenirUIDipositAmbTopografica(
                idUnitatArxiu, idUnitatGestora, anyUI, classeProcUI,
                tipusFormatUI, numeroUI, signaturaTopografica, codiIdioma);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirIdExpedientTra
     */
    @SuppressWarnings("unchecked")
    public Long obtenirIdExpedientTra(long idExpArxiu) {
        // Takes a primitive archive expedient id and returns the BO's boxed Long.
        // obtenirExpedientTra takes its id as a String.
        return mantenimentExpedientsBO.obtenirIdExpedientTra(idExpArxiu);
    }

    /**
     * @see es.tsystems.agu.model.bo.MantenimentExpedientsBO#obtenirExpedientTra
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> obtenirExpedientTra(String idExpTra) {
        // Returns the expedient BO's String-keyed map for idExpTra, unchanged.
        return mantenimentExpedientsBO.obtenirExpedientTra(idExpTra);
    }
}
