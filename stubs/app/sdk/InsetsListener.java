/*
 * Stand-in for a Media3/ExoPlayer library class (Media3 piece under a placeholder name (RendererFactory/ConcatenatedTimeline); not the in-app classes of the same simple name).
 * Only the members the calling code uses.
 */
package app.sdk;

public class InsetsListener {
}
