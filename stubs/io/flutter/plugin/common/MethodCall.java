// Stand-in for the Flutter embedding's MethodCall: a method name and its arguments.
package io.flutter.plugin.common;

import app.channel.ChannelCall;
import java.util.Map;

public class MethodCall extends ChannelCall {
    public MethodCall(String method, Object arguments) {
        super(method, arguments);
    }

    /** The named argument when the arguments are a map, else null. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        return null;
    }
}
