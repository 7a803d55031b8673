/*
 * A push payload's blackout window does not have the expected shape.
 */
package notification;

public final class BlackoutSchemaException extends Exception {
    public BlackoutSchemaException(String message) {
        super(message);
    }
}
