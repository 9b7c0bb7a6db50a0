/*
 * Parses text with Double.valueOf, so text that is not a number fails in setValueAsText.
 */
package zalvoza.logic.algorithms.parameters;

/**
 * A decimal number parameter.
 */
public class DoubleParameter extends SimpleParameter<Double> {

	public DoubleParameter(String name) {
		super(name, "DOUBLE", Double::valueOf);
	}
}
