package zalvoza.logic.algorithms;

/**
 * An algorithm version, major.minor.patch.
 */
public class AlgorithmVersionId {

	private final String text;

	private AlgorithmVersionId(String text) {
		this.text = text;
	}

	/**
	 * Reads "major.minor.patch"; null when the text is not of that form.
	 */
	public static AlgorithmVersionId create(String text) {
		return text.matches("\\d+\\.\\d+\\.\\d+") ? new AlgorithmVersionId(text) : null;
	}

	@Override
	public String toString() {
		return text;
	}
}
