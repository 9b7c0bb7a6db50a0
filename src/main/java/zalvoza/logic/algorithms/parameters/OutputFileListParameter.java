package zalvoza.logic.algorithms.parameters;

/**
 * Files that the algorithm writes, given by their paths.
 */
public class OutputFileListParameter extends ListParameter<FileURLValue> {

	public OutputFileListParameter(String name) {
		super(name, "OUTPUT_FILE", ",", FileURLValue::new);
	}
}
