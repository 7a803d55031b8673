// Stand-in for google_maps_flutter's GroundOverlaySink (renamed): the setters a ground overlay's
// options are filled through.
package io.flutter.plugins.googlemaps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface p_2 {
    void B(R4.b_2 image);

    void K(float bearing);

    void a(float zIndex);

    void c(float transparency);

    void d(float u, float v);

    void i(boolean clickable);

    void j(LatLng position, Float width, Float height);

    void setVisible(boolean visible);

    void t(LatLngBounds bounds);
}
