package zalvoza.logic.algorithms.validation;

/**
 * How much a validation checks.
 */
public enum ValidationMode {
	FULL
}
