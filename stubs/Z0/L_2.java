/*
 * Stand-in for a renamed Media3/ExoPlayer internal (ExoPlayerImplInternal.PlaybackInfoUpdate).
 * Only the members the calling code uses.
 */
package Z0;

public class L_2 {
    public int a;
    public boolean c;
    public int d;
    public e0_2 e;

    public L_2(e0_2 playbackInfo) {
        this.e = playbackInfo;
    }
}
