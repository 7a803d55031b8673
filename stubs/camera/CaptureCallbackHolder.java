/*
 * Stand-in for an AndroidX CameraX class (the holder of a CameraCaptureSession.CaptureCallback that
 * capture events are forwarded to; readable name).
 */
package camera;

public class CaptureCallbackHolder {
    public final Object callback;

    public CaptureCallbackHolder(Object callback) {
        this.callback = callback;
    }
}
