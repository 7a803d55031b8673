/*
 * Stand-in for a renamed Media3/ExoPlayer internal (an analytics event lambda).
 * Only the members the calling code uses.
 */
package U5;

public final class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
