package zalvoza.exception.algorithms;

/**
 * A parameter name that the configurator does not know.
 */
public class ParameterNotFoundException extends Exception {

	public ParameterNotFoundException(String name) {
		super("Parameter not found: " + name);
	}
}
