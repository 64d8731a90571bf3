/*
 * Remote EJB view that offers callers a single operation over RMI.
 */
package cat.gencat.justicia.agu.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface AGUEJBRemote extends EJBObject {

    public void arxivatExpedientsElectronics() throws RemoteException;

}
