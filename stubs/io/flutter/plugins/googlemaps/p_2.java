// Stand-in for google_maps_flutter's GroundOverlaySink (renamed), type only.
package io.flutter.plugins.googlemaps;

public interface p_2 {
}
