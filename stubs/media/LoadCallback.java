/*
 * Stand-in for a Media3/ExoPlayer library piece (the callback of a load task).
 * Only the members the calling code uses.
 */
package media;

import java.io.IOException;

public interface LoadCallback {
    void onFailure(IOException error);
}
