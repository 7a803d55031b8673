/*
 * Stand-in for a renamed Media3/ExoPlayer internal (TextRenderer).
 * Only the members the calling code uses.
 */
package r1;

import android.os.Looper;

import app.sdk.EdgeDimensions;
import app.sdk.Renderer;

public class d_2 implements Renderer {
    public final EdgeDimensions output;
    public final Looper looper;

    public d_2(EdgeDimensions output, Looper looper) {
        this.output = output;
        this.looper = looper;
    }
}
