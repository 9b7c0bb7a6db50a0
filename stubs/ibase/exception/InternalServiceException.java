package ibase.exception;

/**
 * Stand-in for the REST API library's service error, which no registry serves.
 */
public class InternalServiceException extends RuntimeException {

	public InternalServiceException(String message) {
		super(message);
	}

	public InternalServiceException(Throwable cause) {
		super(cause);
	}
}
