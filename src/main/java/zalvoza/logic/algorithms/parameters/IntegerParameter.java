/*
 * Parses text with Integer.valueOf: "10" parses, but "ten" or "1.5" throws.
 */
package zalvoza.logic.algorithms.parameters;

/**
 * A whole number parameter.
 */
public class IntegerParameter extends SimpleParameter<Integer> {

	public IntegerParameter(String name) {
		super(name, "INTEGER", Integer::valueOf);
	}
}
