/*
 * Stand-in for a Media3/ExoPlayer library class (a loadable whose loader callback reports to a
 * listener; readable name). callback receives a failure; onLoaded marks the load as done.
 */
package connection;

public class LoadTask {
    public final Object callback;
    public boolean loaded;

    public LoadTask(Object callback) {
        this.callback = callback;
    }

    public void onLoaded() {
        loaded = true;
    }
}
