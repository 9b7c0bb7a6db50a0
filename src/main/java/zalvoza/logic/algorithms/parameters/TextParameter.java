/*
 * Keeps the given text unchanged as its value, with no trimming.
 */
package zalvoza.logic.algorithms.parameters;

/**
 * A text parameter.
 */
public class TextParameter extends SimpleParameter<String> {

	public TextParameter(String name) {
		super(name, "TEXT", text -> text);
	}
}
