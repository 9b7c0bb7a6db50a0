package zalvoza.logic.algorithms.parameters;

/**
 * A list of decimal numbers.
 */
public class DoubleListParameter extends ListParameter<Double> {

	public DoubleListParameter(String name) {
		super(name, "LIST_OF_DOUBLES", ",", Double::valueOf);
	}
}
