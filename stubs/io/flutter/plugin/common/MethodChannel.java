// Stand-in for the Flutter embedding's MethodChannel (the engine is a host that is not rebuilt):
// keeps the call handler on its messenger and delivers each incoming call to it, answering with the
// standard method codec; invokeMethod sends a call the other way (see N7.p_2).
package io.flutter.plugin.common;

import N7.p_2;
import N7.v_2;
import app.reply.MethodResult;
import java.io.ByteArrayOutputStream;
import java.nio.ByteOrder;

public class MethodChannel extends p_2 {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result extends MethodResult, messaging.ErrorReporter {
        @Override
        void success(Object result);

        @Override
        void error(String errorCode, String errorMessage, Object errorDetails);
    }

    public MethodChannel(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    public void invokeMethod(String method, Object arguments) {
        a(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        a(method, arguments, callback);
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            message.order(ByteOrder.LITTLE_ENDIAN);
            Object method = v_2.INSTANCE.e(message);
            Object arguments = v_2.INSTANCE.e(message);
            // Unlike Flutter's MethodChannel, which catches a RuntimeException thrown by the
            // handler and replies with an "error" envelope, this stub lets the exception escape
            // and sends no reply.
            handler.onMethodCall(new MethodCall((String) method, arguments), new Result() {
                @Override
                public void success(Object result) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    stream.write(0);
                    v_2.INSTANCE.k(stream, result);
                    reply.reply(wrap(stream));
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    stream.write(1);
                    v_2.INSTANCE.k(stream, errorCode);
                    v_2.INSTANCE.k(stream, errorMessage);
                    v_2.INSTANCE.k(stream, errorDetails);
                    reply.reply(wrap(stream));
                }

                @Override
                public void notImplemented() {
                    reply.reply(null);
                }
            });
        });
    }
}
