/*
 * Generic request failure: RequestTask reports it when a failure text names no known exception.
 */
package errors;

public final class UnknownError extends Exception {
    public final int code;

    public UnknownError(String message, int code) {
        super(message);
        this.code = code;
    }
}
