/*
 * Log sink that turns on debug output: writes the verbose and debug messages of core.Logger3 to
 * android.util.Log (the other levels are written by the standard sink).
 */
package logging;

import android.util.Log;

import core.Logger3;

public final class DebugLogHandler implements Logger3.Handler {
    @Override
    public void publish(int priority, String message, Throwable error) {
        if (priority < Log.INFO) {
            Log.println(priority, Logger3.TAG, error == null ? message : message + '\n' + Log.getStackTraceString(error));
        }
    }
}
