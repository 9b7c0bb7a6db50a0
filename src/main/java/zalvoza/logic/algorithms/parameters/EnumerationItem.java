package zalvoza.logic.algorithms.parameters;

/**
 * One choice of an enumeration, known by its id.
 */
public class EnumerationItem {

	private final String id;

	public EnumerationItem(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
