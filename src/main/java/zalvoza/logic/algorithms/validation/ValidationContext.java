package zalvoza.logic.algorithms.validation;

/**
 * What a validation runs against: its mode, the project and the user.
 */
public class ValidationContext {

	private final ValidationMode mode;
	private final String projectId;
	private final String userId;

	public ValidationContext(ValidationMode mode, String projectId, String userId) {
		this.mode = mode;
		this.projectId = projectId;
		this.userId = userId;
	}
}
