// Stand-in for Play services measurement: one level of the measurement log (zzet); the message and
// its arguments go to android.util.Log at this channel's priority.
package app.measure;

import android.util.Log;

/**
 * Every entry point ends in write, which prints only when the tag is loggable at this priority and
 * leaves out null arguments, so ("x", 5) gives "x: 5".
 */
public class LogChannel {
    private final int priority;
    private final String tag;

    public LogChannel(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void log(String message) {
        write(message, null, null, null);
    }

    public void logWithArg(String message, Object arg) {
        write(message, arg, null, null);
    }

    public void logValue(String message, Object value) {
        write(message, value, null, null);
    }

    public void logWithTwoArgs(Object arg1, Object arg2, String message) {
        write(message, arg1, arg2, null);
    }

    public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        write(message, arg1, arg2, arg3);
    }

    private void write(String message, Object arg1, Object arg2, Object arg3) {
        if (!Log.isLoggable(tag, priority)) {
            return;
        }
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        String sep = ": ";
        for (Object arg : new Object[] {arg1, arg2, arg3}) {
            if (arg != null) {
                text.append(sep).append(arg);
                sep = ", ";
            }
        }
        Log.println(priority, tag, text.toString());
    }
}
