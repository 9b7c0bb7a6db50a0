package zalvoza.logic.algorithms.parameters;

/**
 * A table: rows of cells, given as text with rows split by ; and cells by a comma.
 */
public class TableParameter extends ListParameter<RowValue> {

	public TableParameter(String name) {
		super(name, "TABLE", ";", row -> new RowValue(row.split(",")));
	}

	public void addRow(RowValue row) {
		addElement(row);
	}
}
