// Stand-in for google_maps_flutter's MessagesPigeonCodec (renamed): the standard codec instance (d).
package io.flutter.plugins.googlemaps;

import N7.v_2;

public class C_2 extends v_2 {
    public static final C_2 d = new C_2();
}
