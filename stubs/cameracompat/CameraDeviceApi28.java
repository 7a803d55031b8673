/*
 * Stand-in for an AndroidX CameraX class (CameraDeviceCompatApi28Impl; readable name).
 */
package cameracompat;

import android.hardware.camera2.CameraDevice;

public class CameraDeviceApi28 extends CameraDeviceBase {
    public CameraDeviceApi28(CameraDevice cameraDevice, Object implParams) {
        super(cameraDevice, implParams);
    }
}
