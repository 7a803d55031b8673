/*
 * Stand-in for a renamed AndroidX ProfileInstaller piece (ProfileInstaller.writeProfile and its empty diagnostics).
 * Only the members the calling code uses.
 */
package l2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class c_2 {
    /** Diagnostics that ignore every report. */
    public static final Diagnostics a = new Diagnostics() {
        @Override
        public void onResult(int code, Object data) {
        }
    };

    private c_2() {
    }

    /** Writes the app's ART profile; this build carries none, so there is nothing to write or report. */
    public static void s(Context context, Executor executor, Diagnostics diagnostics, boolean forceWrite) {
    }

    /** Receives ProfileInstaller results. */
    public interface Diagnostics {
        void onResult(int code, Object data);
    }
}
