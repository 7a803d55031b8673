/*
 * Stand-in for a Media3/ExoPlayer HLS library class (media playlist bundle; renamed). i marks a
 * load that is waiting; d(Uri) loads the given playlist URL; c(allowDeferred) loads the current one
 * now or, when deferring is allowed, only marks it as waiting.
 */
package g1;

import android.net.Uri;

public class c_2 {
    public boolean i;
    public Uri playlistUrl;

    public c_2(Uri playlistUrl) {
        this.playlistUrl = playlistUrl;
    }

    public void d(Uri uri) {
        playlistUrl = uri;
    }

    public void c(boolean allowDeferred) {
        if (allowDeferred) {
            i = true;
        } else {
            d(playlistUrl);
        }
    }
}
