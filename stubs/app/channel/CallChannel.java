// Stand-in for the Flutter embedding's MethodChannel with the JSON method codec (under a readable
// name): keeps its handler on the messenger and delivers each incoming call to it.
package app.channel;

import N7.f_2;

public final class CallChannel {
    public final f_2 messenger;
    public final String name;
    public final JsonCallCodec codec;

    public CallChannel(f_2 messenger, String name, JsonCallCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(CallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) ->
                handler.onMethodCall(codec.decodeMethodCall(message), new CallResult() {
                    @Override
                    public void success(Object result) {
                        reply.reply(codec.encodeSuccessEnvelope(result));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                }));
    }
}
