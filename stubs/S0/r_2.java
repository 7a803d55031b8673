/*
 * Stand-in for a renamed Media3/ExoPlayer internal (Format).
 * Only the members the calling code uses.
 */
package S0;

public class r_2 {
    /** The sample MIME type. */
    public String m;
}
