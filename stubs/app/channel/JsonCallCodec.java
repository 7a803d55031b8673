// Stand-in for the Flutter embedding's JSONMethodCodec (under a readable name): a call is
// {"method": name, "args": arguments}; an answer is [value] or [code, message, details].
package app.channel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.ByteBuffer;

public final class JsonCallCodec {
    public static final JsonCallCodec INSTANCE = new JsonCallCodec();

    public ChannelCall decodeMethodCall(ByteBuffer message) {
        JSONObject call = (JSONObject) JsonMessages.INSTANCE.decodeMessage(message);
        Object args = call.opt("args");
        return new ChannelCall(call.optString("method"), args == JSONObject.NULL ? null : args);
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return JsonMessages.INSTANCE.encodeMessage(new JSONArray().put(JSONObject.wrap(result)));
    }

    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return JsonMessages.INSTANCE.encodeMessage(new JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)));
    }
}
