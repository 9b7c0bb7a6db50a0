package zalvoza.logic.algorithms.parameters;

/**
 * One row of a table, its cells in column order.
 */
public class RowValue {

	private final Object[] cells;

	public RowValue(Object[] cells) {
		this.cells = cells;
	}

	public Object[] getCells() {
		return cells;
	}
}
