package zalvoza.logic.algorithms.parameters;

/**
 * A true or false parameter.
 */
public class BooleanParameter extends SimpleParameter<Boolean> {

	public BooleanParameter(String name) {
		super(name, "BOOLEAN", Boolean::valueOf);
	}
}
