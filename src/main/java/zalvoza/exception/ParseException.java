package zalvoza.exception;

/**
 * A text value that does not fit its parameter.
 */
public class ParseException extends Exception {

	public ParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
