/*
 * Stand-in for a Media3/ExoPlayer library piece (Loader.LoadErrorAction: what a loader does after a failed load).
 * Only the members the calling code uses.
 */
package loaderror;

public final class LoadErrorAction {
    /** 0 retry, 2 don't retry. */
    public final int type;

    public LoadErrorAction(int type) {
        this.type = type;
    }
}
