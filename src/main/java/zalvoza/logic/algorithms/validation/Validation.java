package zalvoza.logic.algorithms.validation;

/**
 * The result of a validation, with the reason when it failed.
 */
public class Validation {

	private final boolean wellSucceeded;
	private final String message;

	public Validation(boolean wellSucceeded, String message) {
		this.wellSucceeded = wellSucceeded;
		this.message = message;
	}

	public boolean isWellSucceeded() {
		return wellSucceeded;
	}

	public String getMessage() {
		return message;
	}
}
