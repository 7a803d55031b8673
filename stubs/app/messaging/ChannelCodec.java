// Stand-in for the Flutter embedding's MessageCodec (under a readable name, webview pigeon API).
package app.messaging;

public interface ChannelCodec extends N7.l_2 {
}
