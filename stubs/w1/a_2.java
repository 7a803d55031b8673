/*
 * Stand-in for a renamed Media3/ExoPlayer internal (CameraMotionRenderer).
 * Only the members the calling code uses.
 */
package w1;

import app.sdk.Renderer;

public class a_2 implements Renderer {
}
