// Stand-in for the Flutter embedding's MethodChannel.MethodCallHandler (under a readable name).
package app.channel;

public interface CallHandler {
    void onMethodCall(ChannelCall call, CallResult result);
}
