/*
 * Stand-in for Gson's JsonIOException (thrown when no instance can be made for a type).
 * Only the members the calling code uses.
 */
package json;

public class InvalidTypeException extends RuntimeException {
    public InvalidTypeException(String message) {
        super(message);
    }
}
