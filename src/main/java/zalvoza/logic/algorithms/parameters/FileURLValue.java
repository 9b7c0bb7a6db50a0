package zalvoza.logic.algorithms.parameters;

/**
 * A file path in the project, with its file type when one is known.
 */
public class FileURLValue {

	private final String path;
	private final String type;

	public FileURLValue(String path) {
		this(path, null);
	}

	public FileURLValue(String path, String type) {
		this.path = path;
		this.type = type;
	}

	public String getPath() {
		return path;
	}
}
