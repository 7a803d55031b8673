/*
 * Stand-in for a Media3/ExoPlayer library interface: Renderer.
 * Type only: the calling code only collects renderers under it.
 */
package app.sdk;

public interface Renderer {
}
