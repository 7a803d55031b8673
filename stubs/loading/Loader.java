/*
 * Stand-in for a Media3/ExoPlayer library piece (Loader: the retry decisions a load error callback returns).
 * Only the members the calling code uses.
 */
package loading;

import loaderror.LoadErrorAction;

public final class Loader {
    public static final LoadErrorAction RETRY = new LoadErrorAction(0);
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(2);

    private Loader() {
    }
}
