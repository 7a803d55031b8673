/*
 * Stand-in for a renamed Media3/ExoPlayer internal (AudioFocusManager's focus listener).
 * Only the members the calling code uses.
 */
package Z0;

public class d_2 {
    public final e_2 b;

    public d_2(e_2 manager) {
        this.b = manager;
    }
}
