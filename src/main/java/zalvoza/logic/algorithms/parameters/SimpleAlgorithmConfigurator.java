/*
 * Holds the parameters of a plain algorithm by name, answers lookups by name, and validates by
 * requiring that every parameter has a value.
 */
package zalvoza.logic.algorithms.parameters;

import zalvoza.exception.algorithms.ParameterNotFoundException;
import zalvoza.logic.algorithms.AlgorithmConfigurator;
import zalvoza.logic.algorithms.validation.Validation;
import zalvoza.logic.algorithms.validation.ValidationContext;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The configurator of a plain algorithm: its parameters by name, in the order given.
 */
public class SimpleAlgorithmConfigurator extends AlgorithmConfigurator {

	/**
	 * A LinkedHashMap keeps the constructor's order, which decides which missing parameter
	 * validate reports first.
	 */
	private final Map<String, SimpleParameter<?>> parameters = new LinkedHashMap<>();

	public SimpleAlgorithmConfigurator(SimpleParameter<?>... parameters) {
		// With a duplicate name, the later parameter replaces the earlier one but keeps the
		// earlier one's place in the order.
		for (SimpleParameter<?> parameter : parameters)
			this.parameters.put(parameter.getName(), parameter);
	}

	/**
	 * Throws instead of returning null, so callers never check for a missing parameter.
	 */
	public SimpleParameter<?> getSimpleParameter(String name) throws ParameterNotFoundException {
		SimpleParameter<?> parameter = parameters.get(name);
		if (parameter == null)
			throw new ParameterNotFoundException(name);
		return parameter;
	}

	@Override
	public String getParameterType(String name) throws ParameterNotFoundException {
		return getSimpleParameter(name).getParameterType();
	}

	/**
	 * Fails on the first parameter that has no value.
	 */
	@Override
	public Validation validate(ValidationContext context) {
		// Each parameter decides hasValue for itself, so a list parameter holding an empty list
		// also counts as missing.
		for (SimpleParameter<?> parameter : parameters.values())
			if (!parameter.hasValue())
				return new Validation(false, "parameter " + parameter.getName() + " has no value");
		return new Validation(true, null);
	}
}
