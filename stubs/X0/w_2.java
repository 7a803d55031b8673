/*
 * Stand-in for a renamed Media3/ExoPlayer internal (audio offload support provider).
 * Only the members the calling code uses.
 */
package X0;

import android.content.Context;

public class w_2 {
    public final Context context;
    public final boolean enabled;
    public final int kind;

    public w_2(Context context, boolean enabled, int kind) {
        this.context = context;
        this.enabled = enabled;
        this.kind = kind;
    }
}
