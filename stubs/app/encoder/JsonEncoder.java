// Stand-in for firebase-encoders-json: JsonDataEncoderBuilder's encoder (encoders per class, value
// encoders per class, the fallback encoder and whether null fields are skipped).
package app.encoder;

import java.util.HashMap;
import java.util.Map;

public class JsonEncoder {
    /** Writes an object as a JSON object: the context has begun the object, the encoder writes its fields. */
    public interface ObjectEncoder {
        void encode(Object value, JsonEncoderContext context) throws java.io.IOException;
    }

    /** Writes an object as one JSON value. */
    public interface ValueEncoder {
        void encode(Object value, JsonEncoderContext context) throws java.io.IOException;
    }

    public final Map<Class<?>, ObjectEncoder> encoders = new HashMap<>();
    public final Map<Class<?>, ValueEncoder> valueEncoders = new HashMap<>();
    public ObjectEncoder fallback;
    public boolean skipNulls;
}
