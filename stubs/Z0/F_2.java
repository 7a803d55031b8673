/*
 * Stand-in for a renamed Media3/ExoPlayer internal (ExoPlayerImpl.ComponentListener).
 * Only the members the calling code uses.
 */
package Z0;

public class F_2 {
    public final I_2 a;

    public F_2(I_2 player) {
        this.a = player;
    }
}
