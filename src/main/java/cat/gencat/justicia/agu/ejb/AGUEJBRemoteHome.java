/*
 * Remote home whose create returns an AGUEJBRemote and can fail with CreateException or
 * RemoteException.
 */
package cat.gencat.justicia.agu.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AGUEJBRemoteHome extends EJBHome {

    public AGUEJBRemote create() throws CreateException, RemoteException;

}
