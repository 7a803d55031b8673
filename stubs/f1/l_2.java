/*
 * Stand-in for a Media3/ExoPlayer HLS library class (playlist load request; renamed Media3
 * internal): X is the key of the playlist it loads.
 */
package f1;

public class l_2 {
    public final Object X;

    public l_2(Object X) {
        this.X = X;
    }
}
