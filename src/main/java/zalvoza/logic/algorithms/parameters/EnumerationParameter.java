package zalvoza.logic.algorithms.parameters;

import java.util.List;
import java.util.Objects;

/**
 * One choice among fixed items, given as text by the item's id; an unknown id does not parse.
 */
public class EnumerationParameter extends SimpleParameter<EnumerationItem> {

	private final List<EnumerationItem> items;

	public EnumerationParameter(String name, List<EnumerationItem> items) {
		super(name, "ENUMERATION", id -> Objects.requireNonNull(find(items, id), id));
		this.items = items;
	}

	/**
	 * The item with this id, or null.
	 */
	public EnumerationItem getItem(String id) {
		return find(items, id);
	}

	static EnumerationItem find(List<EnumerationItem> items, String id) {
		return items.stream().filter(item -> item.getId().equals(id)).findFirst().orElse(null);
	}
}
