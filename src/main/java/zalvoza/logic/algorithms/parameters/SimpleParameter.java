package zalvoza.logic.algorithms.parameters;

import zalvoza.exception.ParseException;

import java.util.function.Function;

/**
 * A named parameter of an algorithm, holding one value of type T, which can also be given as text.
 */
public abstract class SimpleParameter<T> {

	private final String name;
	private final String parameterType;
	private final Function<String, T> parser;
	private T value;

	protected SimpleParameter(String name, String parameterType, Function<String, T> parser) {
		this.name = name;
		this.parameterType = parameterType;
		this.parser = parser;
	}

	public String getName() {
		return name;
	}

	public String getParameterType() {
		return parameterType;
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}

	/**
	 * Sets the value from its text form; text that does not parse is a ParseException.
	 */
	public void setValueAsText(String text) throws ParseException {
		try {
			setValue(parser.apply(text));
		} catch (RuntimeException e) {
			throw new ParseException(name + ": " + text, e);
		}
	}

	public boolean hasValue() {
		return value != null;
	}
}
