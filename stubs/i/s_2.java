// Stand-in for google_maps_flutter's MapsCallbackApi (renamed): its binary messenger (b) and the
// channel name suffix (c).
package i;

public class s_2 {
    public Object b;
    public Object c;
}
