/*
 * Stand-in for a renamed Media3/ExoPlayer internal (ExtractorOutput).
 * Only the members the calling code uses.
 */
package x1;

public interface s_2 {
    I_2 r(int id, int type);

    void d();

    void z(C_2 seekMap);
}
