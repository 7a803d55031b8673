/*
 * Stand-in for an AndroidX CameraX class (CameraDeviceCompatBaseImpl; readable name): the camera
 * device with its implementation parameters (the handler wrapper below API 28).
 */
package cameracompat;

import android.hardware.camera2.CameraDevice;

public class CameraDeviceBase {
    public final CameraDevice cameraDevice;
    public final Object implParams;

    public CameraDeviceBase(CameraDevice cameraDevice, Object implParams) {
        this.cameraDevice = cameraDevice;
        this.implParams = implParams;
    }
}
