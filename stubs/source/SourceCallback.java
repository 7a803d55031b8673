/*
 * Stand-in for a Media3/ExoPlayer library piece (a media source listener).
 * Only the members the calling code uses.
 */
package source;

public interface SourceCallback {
    void scheduleRefresh();
}
