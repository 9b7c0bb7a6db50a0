package zalvoza.logic.algorithms;

import zalvoza.exception.algorithms.ParameterNotFoundException;
import zalvoza.logic.algorithms.validation.Validation;
import zalvoza.logic.algorithms.validation.ValidationContext;

/**
 * The parameters of one algorithm version, to be filled and validated before a job runs.
 */
public abstract class AlgorithmConfigurator {

	/**
	 * The type name of a parameter, such as INTEGER or LIST_OF_TEXTS.
	 */
	public abstract String getParameterType(String name) throws ParameterNotFoundException;

	public abstract Validation validate(ValidationContext context);
}
