/*
 * Stand-in for a renamed AndroidX CameraX internal (CamcorderProfileHelper).
 * Only the members the calling code uses.
 */
package l2;

import android.media.CamcorderProfile;

public interface b_2 {
    CamcorderProfile f(int cameraId, int quality);

    boolean g(int cameraId, int quality);
}
