// Stand-in for the Flutter embedding's BinaryMessenger (under a readable name, webview pigeon API).
package app.messaging;

public interface MessengerChannel extends N7.f_2 {
}
