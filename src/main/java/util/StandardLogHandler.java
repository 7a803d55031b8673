/*
 * The standard log sink, registered at process start: writes info, warning and error messages of
 * core.Logger3 (with the stack trace of their throwable) to android.util.Log.
 */
package util;

import android.util.Log;

import core.Logger3;

public final class StandardLogHandler implements Logger3.Handler {
    @Override
    public void publish(int priority, String message, Throwable error) {
        if (priority >= Log.INFO) {
            Log.println(priority, Logger3.TAG, error == null ? message : message + '\n' + Log.getStackTraceString(error));
        }
    }
}
