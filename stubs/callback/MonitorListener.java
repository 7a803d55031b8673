/*
 * Stand-in for an AndroidX CameraX library class (CameraX camera2 internal under a readable name).
 * Only the members the calling code uses.
 */
package callback;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.List;

/** Told of a request's results or error, and of a prepared surface. */
public interface MonitorListener {
    void onResults(List results);

    void onError(Object error);

    void onSurfacePrepared(CameraCaptureSession session, Surface surface);
}
