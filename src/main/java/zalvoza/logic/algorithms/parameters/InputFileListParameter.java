package zalvoza.logic.algorithms.parameters;

/**
 * Files that the algorithm reads, given by their paths; each value carries the file type.
 */
public class InputFileListParameter extends ListParameter<FileURLValue> {

	private final String type;

	public InputFileListParameter(String name, String type) {
		super(name, "INPUT_FILE", ",", path -> new FileURLValue(path, type));
		this.type = type;
	}

	/**
	 * The file type of the values.
	 */
	public String getType() {
		return type;
	}
}
