package zalvoza.logic.algorithms.parameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * A parameter whose value is a list, given as text with its elements split by a separator.
 */
public abstract class ListParameter<E> extends SimpleParameter<List<E>> {

	protected ListParameter(String name, String parameterType, String separator, Function<String, E> element) {
		super(name, parameterType, text -> Arrays.stream(text.split(separator)).map(String::trim).map(element)
				.collect(Collectors.toCollection(ArrayList::new)));
	}

	public void addElement(E element) {
		if (getValue() == null)
			setValue(new ArrayList<>());
		getValue().add(element);
	}

	@Override
	public boolean hasValue() {
		return super.hasValue() && !getValue().isEmpty();
	}
}
