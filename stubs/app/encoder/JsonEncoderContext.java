// Stand-in for firebase-encoders-json: JsonValueObjectEncoderContext (writes a value as JSON through
// the registered encoders).
package app.encoder;

import android.util.Base64;
import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public class JsonEncoderContext {
    public final JsonWriter writer;
    private final Map<Class<?>, JsonEncoder.ObjectEncoder> encoders;
    private final Map<Class<?>, JsonEncoder.ValueEncoder> valueEncoders;
    private final JsonEncoder.ObjectEncoder fallback;
    private final boolean skipNulls;

    public JsonEncoderContext(Writer out, Map<Class<?>, JsonEncoder.ObjectEncoder> encoders,
            Map<Class<?>, JsonEncoder.ValueEncoder> valueEncoders, JsonEncoder.ObjectEncoder fallback, boolean skipNulls) {
        this.writer = new JsonWriter(out);
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.skipNulls = skipNulls;
    }

    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof String) {
            writer.value((String) value);
        } else if (value instanceof byte[]) {
            writer.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value instanceof Collection) {
            writer.beginArray();
            for (Object item : (Collection<?>) value) {
                add(item);
            }
            writer.endArray();
        } else if (value instanceof Object[]) {
            writer.beginArray();
            for (Object item : (Object[]) value) {
                add(item);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() == null && skipNulls) {
                    continue;
                }
                // Keys of any type go through String.valueOf in this stub, unlike
                // firebase-encoders-json, which throws EncodingException on a key that is not a
                // String.
                writer.name(String.valueOf(e.getKey()));
                add(e.getValue());
            }
            writer.endObject();
        } else if (valueEncoders.get(value.getClass()) != null) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else {
            JsonEncoder.ObjectEncoder encoder = encoders.get(value.getClass());
            if (encoder == null) {
                encoder = fallback;
            }
            if (encoder == null) {
                throw new IOException("No encoder for " + value.getClass());
            }
            writer.beginObject();
            encoder.encode(value, this);
            writer.endObject();
        }
        return this;
    }

    public void close() throws IOException {
        writer.flush();
    }
}
