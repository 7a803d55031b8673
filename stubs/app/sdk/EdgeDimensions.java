/*
 * Stand-in for a Media3/ExoPlayer library interface (renderer event listener / output; placeholder
 * name in the tree). Type only: the calling code only hands it to renderers.
 */
package app.sdk;

public interface EdgeDimensions {
}
