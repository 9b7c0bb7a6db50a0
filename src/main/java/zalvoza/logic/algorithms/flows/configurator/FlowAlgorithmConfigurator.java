/*
 * Resolves and validates flow parameters by handing them to one SimpleAlgorithmConfigurator per
 * node. A flow name is split into a node id and a parameter name, and validation runs node by node
 * in the map's insertion order.
 */
package zalvoza.logic.algorithms.flows.configurator;

import zalvoza.exception.algorithms.ParameterNotFoundException;
import zalvoza.logic.algorithms.AlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.SimpleParameter;
import zalvoza.logic.algorithms.validation.Validation;
import zalvoza.logic.algorithms.validation.ValidationContext;

import java.util.LinkedHashMap;

/**
 * The configurator of a flow: its nodes by id, in order. A flow parameter is named
 * "nodeId.parameterName".
 */
public class FlowAlgorithmConfigurator extends AlgorithmConfigurator {

	private final LinkedHashMap<String, SimpleAlgorithmConfigurator> nodes;

	public FlowAlgorithmConfigurator(LinkedHashMap<String, SimpleAlgorithmConfigurator> nodes) {
		this.nodes = nodes;
	}

	public SimpleParameter<?> getNodeParameter(String name) throws ParameterNotFoundException {
		int dot = name.indexOf('.');
		// The name is split at its first dot, so "count.limit" looks up node count and parameter
		// limit. A name with no dot, or with an unknown node, throws with the full name. An
		// unknown parameter in a known node throws from the node with only the part after the dot.
		SimpleAlgorithmConfigurator node = dot < 0 ? null : nodes.get(name.substring(0, dot));
		if (node == null)
			throw new ParameterNotFoundException(name);
		return node.getSimpleParameter(name.substring(dot + 1));
	}

	@Override
	public String getParameterType(String name) throws ParameterNotFoundException {
		return getNodeParameter(name).getParameterType();
	}

	/**
	 * Fails as the first node that fails.
	 */
	@Override
	public Validation validate(ValidationContext context) {
		// The LinkedHashMap keeps insertion order, so when several nodes fail, the earliest node's
		// message is the one reported.
		for (SimpleAlgorithmConfigurator node : nodes.values()) {
			Validation validation = node.validate(context);
			if (!validation.isWellSucceeded())
				return validation;
		}
		// A flow with no nodes reaches this line and validates.
		return new Validation(true, null);
	}
}
