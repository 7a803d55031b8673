/*
 * Stand-in for a Media3/ExoPlayer library interface (a renderer event listener / output, under
 * another name). Type only: the calling code only hands it to renderers.
 */
package app.sdk;

public interface EdgeDimensions {
}
