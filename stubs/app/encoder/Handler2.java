// Stand-in for firebase-encoders: ObjectEncoder (encode an object into an encoder context). The
// dead encoder copies name the method accept or reject: an encoder overriding one is reached
// through the other.
package app.encoder;

public interface Handler2 {
    default void accept(Object value, Object context) {
        reject(value, context);
    }

    default void reject(Object value, Object context) {
        throw new UnsupportedOperationException("no encoder for " + value);
    }
}
