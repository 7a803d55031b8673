// Stand-in for the Flutter embedding's BinaryMessenger as webview_flutter_android's pigeon relay
// holds it (renamed).
package messenger;

public interface MessengerChannel extends N7.f_2 {
}
