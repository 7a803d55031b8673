/*
 * Stand-in for a renamed Media3/ExoPlayer internal (MetadataRenderer).
 * Only the members the calling code uses.
 */
package j1;

import android.os.Looper;

import app.sdk.EdgeDimensions;
import app.sdk.Renderer;

public class b_2 implements Renderer {
    public final EdgeDimensions output;
    public final Looper looper;

    public b_2(EdgeDimensions output, Looper looper) {
        this.output = output;
        this.looper = looper;
    }
}
