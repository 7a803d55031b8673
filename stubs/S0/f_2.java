/*
 * Stand-in for a renamed Media3/ExoPlayer internal (AudioAttributes).
 * Only the members the calling code uses.
 */
package S0;

public class f_2 {
    /** Content type. */
    public final int a;

    public f_2(int contentType) {
        this.a = contentType;
    }
}
