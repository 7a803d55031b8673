/*
 * Stand-in for a renamed Media3/ExoPlayer internal (Loader: the DONT_RETRY action).
 * Only the members the calling code uses.
 */
package t1;

import e2.e_2;

public final class n_2 {
    public static final e_2 e = new e_2(2, -9223372036854775807L);

    private n_2() {
    }
}
