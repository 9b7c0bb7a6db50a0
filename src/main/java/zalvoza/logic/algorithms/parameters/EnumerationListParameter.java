package zalvoza.logic.algorithms.parameters;

import java.util.List;
import java.util.Objects;

/**
 * Several choices among fixed items, given as text by the items' ids; an unknown id does not parse.
 */
public class EnumerationListParameter extends ListParameter<EnumerationItem> {

	private final List<EnumerationItem> items;

	public EnumerationListParameter(String name, List<EnumerationItem> items) {
		super(name, "ENUMERATION_LIST", ",", id -> Objects.requireNonNull(EnumerationParameter.find(items, id), id));
		this.items = items;
	}

	public List<EnumerationItem> getItems() {
		return items;
	}
}
