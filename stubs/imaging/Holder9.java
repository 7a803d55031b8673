/*
 * Stand-in for a library class of unknown origin (readable name): the holder of the map of entries
 * that DispatchTask's kind 22 shuts down.
 * Only the members the calling code uses.
 */
package imaging;

public class Holder9 {
    public Object entries;
}
