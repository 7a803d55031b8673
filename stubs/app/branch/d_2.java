/*
 * Stand-in for a Media3/ExoPlayer library class (readable name; a small settings holder made by
 * BranchConfig's default kind with (5, 1.0F, false)). Keeps what it was built with.
 */
package app.branch;

public class d_2 {
    public final int a;
    public final float b;
    public final boolean c;

    public d_2(int a, float b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
