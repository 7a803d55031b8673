// Stand-in for webview_flutter_android's pigeon registrar (renamed): its messenger and codec.
package core;

public class PigeonContext extends registrar.PigeonContext {
    public messenger.BinaryMessenger getBinaryMessenger() {
        return (messenger.BinaryMessenger) getCodec();
    }
}
