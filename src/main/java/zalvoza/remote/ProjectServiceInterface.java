package zalvoza.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The server's projects.
 */
public interface ProjectServiceInterface extends Remote {

	/**
	 * The project, or null when there is none with this id.
	 */
	Object openProject(Object projectId, boolean notify) throws RemoteException;

	boolean userCanWrite(Object projectId, Object userId) throws RemoteException;
}
