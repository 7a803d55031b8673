/*
 * Stand-in for a renamed Media3/ExoPlayer internal (CuesResolver).
 * Only the members the calling code uses.
 */
package r1;

import e5.H_2;

public interface a_2 {
    boolean E(U1.a_2 cues, long currentPositionUs);

    long D(long timeUs);

    H_2 f(long timeUs);

    long l(long timeUs);

    void T(long timeUs);

    void clear();
}
