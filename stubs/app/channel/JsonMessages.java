// Stand-in for the Flutter embedding's JSONMessageCodec (under a readable name): a message is a JSON
// value written as UTF-8 text.
package app.channel;

import N7.l_2;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonMessages implements l_2 {
    public static final JsonMessages INSTANCE = new JsonMessages();

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        String text = message instanceof String ? JSONObject.quote((String) message) : String.valueOf(JSONObject.wrap(message));
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        buffer.rewind();
        return buffer;
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        try {
            // Text after the first JSON value is ignored in this stub, unlike Flutter's
            // JSONMessageCodec, which throws IllegalArgumentException for it.
            Object value = new JSONTokener(BufferCodec.decode(message)).nextValue();
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

}
