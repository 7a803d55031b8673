/*
 * Stand-in for a Media3/ExoPlayer library interface (CuesResolver; renamed Media3 internal),
 * implemented by the tree's BranchConfig.
 */
package h1;

public interface c_2 {
    boolean E(U1.a_2 cues, long timeUs);

    e5.H_2 f(long timeUs);

    void T(long timeUs);

    long D(long timeUs);

    long l(long timeUs);

    void clear();
}
