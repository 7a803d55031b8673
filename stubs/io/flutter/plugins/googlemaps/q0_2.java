// Stand-in for google_maps_flutter's PlatformTile (renamed), type only.
package io.flutter.plugins.googlemaps;

public class q0_2 {
}
