// Stand-in for google_maps_flutter's tile request (renamed): its value (c) and tile overlay
// controller (f).
package E0;

public class p_2 {
    public long c;
    public Object f;
}
