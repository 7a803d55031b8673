/*
 * A campaign's preconditions block could not be read; the campaign is dropped.
 */
package precondition;

public final class PreconditionsException extends Exception {
    public final int code;

    public PreconditionsException(String message, int code) {
        super(message);
        this.code = code;
    }

    public PreconditionsException(Throwable cause) {
        super(cause);
        this.code = 0;
    }
}
