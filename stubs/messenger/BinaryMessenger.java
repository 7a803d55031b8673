// Stand-in for the pigeon codec of webview_flutter_android (renamed; the relay hands it on as the
// channel's codec).
package messenger;

public interface BinaryMessenger extends N7.l_2 {
}
