package zalvoza.logic.algorithms.parameters;

/**
 * A list of whole numbers.
 */
public class IntegerListParameter extends ListParameter<Integer> {

	public IntegerListParameter(String name) {
		super(name, "LIST_OF_INTEGERS", ",", Integer::valueOf);
	}
}
