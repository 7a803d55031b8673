// Stand-in for the Flutter embedding's BinaryMessenger (under a readable name, the key event
// channel's messenger).
package app.channel;

public interface Messenger extends N7.f_2 {
}
