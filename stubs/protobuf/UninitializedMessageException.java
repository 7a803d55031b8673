/*
 * Stand-in for the protobuf-lite exception of the kotlin-reflect metadata reader.
 * Only the members the calling code uses.
 */
package protobuf;

public class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException() {
        super("Message was missing required fields.");
    }
}
