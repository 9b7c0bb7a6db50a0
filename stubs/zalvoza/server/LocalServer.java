/*
 * One in-memory object backs both remote interfaces, and start installs it in ClientRemoteLocator,
 * so start must run before any remote lookup. Only version 1.0.0 of the two catalogued algorithms
 * yields a configurator; any other id or version throws RemoteException.
 */
package zalvoza.server;

import zalvoza.logic.algorithms.AlgorithmConfigurator;
import zalvoza.logic.algorithms.AlgorithmVersionId;
import zalvoza.logic.algorithms.flows.configurator.FlowAlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.*;
import zalvoza.remote.AlgorithmServiceInterface;
import zalvoza.remote.ClientRemoteLocator;
import zalvoza.remote.ProjectServiceInterface;

import java.rmi.RemoteException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the ZalvoZa server, which runs jobs on other machines and is not to be had here:
 * a small catalogue in memory. Algorithm "sample" 1.0.0 has one parameter of each value type,
 * flow "pipeline" 1.0.0 has two nodes, and project "demo" is writable by user "alice" alone.
 */
public class LocalServer implements AlgorithmServiceInterface, ProjectServiceInterface {

	private static final String VERSION = "1.0.0";

	private final Map<String, Set<String>> writers = Map.of("demo", Set.of("alice"));

	/**
	 * Makes this server the one that ClientRemoteLocator reaches.
	 */
	public static void start() {
		LocalServer server = new LocalServer();
		ClientRemoteLocator.algorithmService = server;
		ClientRemoteLocator.projectService = server;
	}

	@Override
	public AlgorithmConfigurator createAlgorithmConfigurator(String algorithmId, AlgorithmVersionId versionId)
			throws RemoteException {
		if (versionId == null || !VERSION.equals(versionId.toString()))
			throw new RemoteException("Unknown version " + versionId + " of " + algorithmId);
		if ("sample".equals(algorithmId))
			return sample();
		if ("pipeline".equals(algorithmId)) {
			LinkedHashMap<String, SimpleAlgorithmConfigurator> nodes = new LinkedHashMap<>();
			nodes.put("filter", new SimpleAlgorithmConfigurator(new TextParameter("pattern")));
			nodes.put("count", new SimpleAlgorithmConfigurator(new IntegerParameter("limit")));
			return new FlowAlgorithmConfigurator(nodes);
		}
		throw new RemoteException("Unknown algorithm " + algorithmId);
	}

	private static SimpleAlgorithmConfigurator sample() {
		List<EnumerationItem> modes = List.of(new EnumerationItem("fast"), new EnumerationItem("exact"));
		return new SimpleAlgorithmConfigurator(new IntegerParameter("iterations"), new DoubleParameter("tolerance"),
				new BooleanParameter("verbose"), new TextParameter("title"), new EnumerationParameter("mode", modes),
				new EnumerationListParameter("modes", modes), new IntegerListParameter("sizes"),
				new DoubleListParameter("weights"), new TextListParameter("tags"), new InputFileParameter("input"),
				new OutputFileParameter("output"), new InputFileListParameter("inputs", "CSV"),
				new OutputFileListParameter("outputs"), new TableParameter("table"));
	}

	@Override
	public Object openProject(Object projectId, boolean notify) {
		return writers.containsKey(projectId) ? projectId : null;
	}

	@Override
	public boolean userCanWrite(Object projectId, Object userId) {
		return writers.getOrDefault(projectId, Set.of()).contains(userId);
	}
}
