/*
 * Stand-in for a library platform-channel handler interface (readable name; library unclear),
 * implemented by the tree's CompositeBridge: onClose when the channel closes.
 */
package app.platform;

public interface PlatformHandler {
    void onClose();
}
