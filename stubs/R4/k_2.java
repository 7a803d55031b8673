// Stand-in for Play services maps: GroundOverlayOptions (a image, b position, c width, d height,
// e bounds, f bearing, g z-index, h visible, i transparency, j/k anchor u/v, l clickable).
package R4;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class k_2 {
    public b_2 a;
    public LatLng b;
    public float c;
    public float d;
    public LatLngBounds e;
    public float f;
    public float g;
    public boolean h = true;
    public float i;
    public float j = 0.5F;
    public float k = 0.5F;
    public boolean l;

    public k_2() {
    }
}
