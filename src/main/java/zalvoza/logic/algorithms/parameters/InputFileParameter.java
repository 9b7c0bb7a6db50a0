package zalvoza.logic.algorithms.parameters;

/**
 * A file that the algorithm reads, given by its path.
 */
public class InputFileParameter extends SimpleParameter<FileURLValue> {

	public InputFileParameter(String name) {
		super(name, "INPUT_FILE", FileURLValue::new);
	}
}
