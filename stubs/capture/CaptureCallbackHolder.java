/*
 * Stand-in for an AndroidX CameraX class (a capture callback registered with a request monitor;
 * readable name): holds the callback.
 */
package capture;

public class CaptureCallbackHolder {
    public final Object callback;

    public CaptureCallbackHolder(Object callback) {
        this.callback = callback;
    }
}
