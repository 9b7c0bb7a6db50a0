package zalvoza.logic.algorithms.parameters;

/**
 * A file that the algorithm writes, given by its path.
 */
public class OutputFileParameter extends SimpleParameter<FileURLValue> {

	public OutputFileParameter(String name) {
		super(name, "OUTPUT_FILE", FileURLValue::new);
	}
}
