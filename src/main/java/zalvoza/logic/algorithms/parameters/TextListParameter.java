/*
 * Splits at commas and trims each element, so "a, b" gives "a" and "b".
 */
package zalvoza.logic.algorithms.parameters;

/**
 * A list of texts.
 */
public class TextListParameter extends ListParameter<String> {

	public TextListParameter(String name) {
		super(name, "LIST_OF_TEXTS", ",", text -> text);
	}
}
