package zalvoza.remote;

import zalvoza.logic.algorithms.AlgorithmConfigurator;
import zalvoza.logic.algorithms.AlgorithmVersionId;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The server's algorithm catalogue.
 */
public interface AlgorithmServiceInterface extends Remote {

	/**
	 * A new configurator for the algorithm version; fails for an unknown one.
	 */
	AlgorithmConfigurator createAlgorithmConfigurator(String algorithmId, AlgorithmVersionId versionId)
			throws RemoteException;
}
