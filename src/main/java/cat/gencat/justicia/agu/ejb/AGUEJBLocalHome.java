package cat.gencat.justicia.agu.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Interfície que defineix els mètodes per la creació d'instàncies del EJB
 * AGUEJB des del nivell superior
 */
public interface AGUEJBLocalHome extends EJBLocalHome {

   /**
    * Crea una instància de l'AGUEJB local
    *
    * @throws CreateException
    */
   public AGUEJBLocal create() throws CreateException;
}
