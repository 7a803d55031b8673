/*
 * Stand-in for a renamed library callback (receives a loaded Typeface).
 * Only the members the calling code uses.
 */
package R1;

import android.graphics.Typeface;

public abstract class g_2 {
    public abstract void o(Typeface typeface);
}
