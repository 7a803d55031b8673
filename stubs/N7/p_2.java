// Stand-in for the Flutter embedding's MethodChannel (renamed): a named channel on a binary
// messenger whose calls and answers are encoded with the standard method codec (a call is the
// method name then the arguments; an answer is 0 then the value, or 1 then code, message, details).
// a(method, arguments, result) is invokeMethod.
package N7;

import io.flutter.plugin.common.MethodChannel;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class p_2 {
    public final f_2 messenger;
    public final String name;

    public p_2(f_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void a(String method, Object arguments, MethodChannel.Result callback) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        v_2.INSTANCE.k(stream, method);
        v_2.INSTANCE.k(stream, arguments);
        messenger.send(name, wrap(stream), reply -> {
            if (callback == null) {
                return;
            }
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            reply.order(ByteOrder.LITTLE_ENDIAN);
            byte flag = reply.get();
            if (flag == 0) {
                callback.success(v_2.INSTANCE.e(reply));
            } else {
                Object code = v_2.INSTANCE.e(reply);
                Object message = v_2.INSTANCE.e(reply);
                callback.error((String) code, (String) message, v_2.INSTANCE.e(reply));
            }
        });
    }

    protected static ByteBuffer wrap(ByteArrayOutputStream stream) {
        byte[] bytes = stream.toByteArray();
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        buffer.rewind();
        return buffer;
    }
}
