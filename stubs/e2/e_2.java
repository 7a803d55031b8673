/*
 * Stand-in for a Media3/ExoPlayer library class (Loader.LoadErrorAction; renamed Media3 internal):
 * what to do after a load error, and the retry delay.
 */
package e2;

public class e_2 {
    public final int a;
    public final long b;

    public e_2(int type, long retryDelayMs) {
        this.a = type;
        this.b = retryDelayMs;
    }
}
