// Stand-in for webview_flutter_android's PigeonInternalInstanceManager host API (under a readable
// name): the two calls its channels carry.
package app.webview;

public interface InstanceManagerApi {
    void removeStrongReference(long identifier);

    void clear();
}
