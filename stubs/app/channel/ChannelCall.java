// Stand-in for the Flutter embedding's MethodCall (under a readable name): a method name and its
// arguments, as received on a method channel.
package app.channel;

public class ChannelCall {
    public final String method;
    public final Object arguments;

    public ChannelCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
