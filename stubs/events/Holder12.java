/*
 * Stand-in for a Media3/ExoPlayer library class (Media3 piece under a readable name).
 * Only the members the calling code uses.
 */
package events;

/** One analytics event, identified by its kind. */
public class Holder12 {
    public final int kind;

    public Holder12(int kind) {
        this.kind = kind;
    }
}
