// Stand-in for google_maps_flutter's tile overlay controller (renamed): overlay id (b) and the
// callback API (c).
package i;

public class K_2 {
    public Object b;
    public Object c;
}
