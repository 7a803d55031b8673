/*
 * The SDK logger. Messages are printf-style (formatted only when arguments are given) and are
 * handed, with their android.util.Log priority and an optional throwable, to every registered
 * handler; the handlers write them to android.util.Log under TAG. Nothing is printed until a
 * handler is registered, and debug/verbose output needs a debug handler.
 * One shared instance, reachable under each of the static names its callers use.
 */
package core;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every public method ends in print with a fixed android.util.Log priority: verbose, debug, info,
 * warn, error or assert. Most levels have several method names, and all of them behave the same.
 * print formats the message once and hands the same text to each handler in turn. The handlers are
 * the only state, and they are shared by every static alias because all of the aliases are one
 * object.
 */
public final class Logger3 {
    public static final String TAG = "SDK";

    /**
     * Each of these static fields holds the same logger, so a handler registered through any of
     * them receives messages from all of them.
     */
    public static final Logger3 logger = new Logger3();
    public static final Logger3 instance = logger;
    public static final Logger3 INSTANCE = logger;
    public static final Logger3 log = logger;
    public static final Logger3 L = logger;

    /** A log sink. */
    public interface Handler {
        void publish(int priority, String message, Throwable error);
    }

    /**
     * A copy-on-write list lets handlers be added while another thread is publishing; each publish
     * walks the list as it stood when the loop began.
     */
    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    private Logger3() {
    }

    public void addHandler(Handler handler) {
        handlers.add(handler);
    }

    /**
     * Does the same as addHandler. A handler added twice stays in the list twice and gets every
     * message twice.
     */
    public void register(Handler handler) {
        handlers.add(handler);
    }

    private void print(int priority, Throwable error, String format, Object... args) {
        // With no handlers the message is never formatted, so logging costs little until a handler
        // exists.
        if (handlers.isEmpty()) {
            return;
        }
        String message;
        try {
            // With no arguments the format is used as it stands, so log("50% done") prints
            // literally. With arguments, error("id %d", "x") cannot be formatted and becomes "id
            // %d [x]".
            message = args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
        } catch (IllegalFormatException e) {
            // A message whose arguments don't fit its format is logged as it stands, never thrown at
            // the caller.
            message = format + " " + Arrays.toString(args);
        }
        for (Handler handler : handlers) {
            handler.publish(priority, message, error);
        }
    }

    public void logV(String format, Object... args) {
        print(Log.VERBOSE, null, format, args);
    }

    public void debug(String format, Object... args) {
        print(Log.DEBUG, null, format, args);
    }

    /**
     * Has the same priority as debug, so both reach handlers at DEBUG.
     */
    public void log(String format, Object... args) {
        print(Log.DEBUG, null, format, args);
    }

    public void log(Throwable error, String format, Object... args) {
        print(Log.DEBUG, error, format, args);
    }

    public void info(String format, Object... args) {
        print(Log.INFO, null, format, args);
    }

    public void logI(String format, Object... args) {
        print(Log.INFO, null, format, args);
    }

    public void warn(String format, Object... args) {
        print(Log.WARN, null, format, args);
    }

    public void warning(String format, Object... args) {
        print(Log.WARN, null, format, args);
    }

    public void error(String format, Object... args) {
        print(Log.ERROR, null, format, args);
    }

    public void severe(String format, Object... args) {
        print(Log.ERROR, null, format, args);
    }

    /**
     * The critical methods use ASSERT, the highest Log priority.
     */
    public void critical(String format, Object... args) {
        print(Log.ASSERT, null, format, args);
    }

    public void warn(Throwable error, String format, Object... args) {
        print(Log.WARN, error, format, args);
    }

    public void warning(Throwable error, String format, Object... args) {
        print(Log.WARN, error, format, args);
    }

    public void error(Throwable error, String format, Object... args) {
        print(Log.ERROR, error, format, args);
    }

    public void logError(Throwable error, String format, Object... args) {
        print(Log.ERROR, error, format, args);
    }

    public void logException(Throwable error, String format, Object... args) {
        print(Log.ERROR, error, format, args);
    }

    public void exception(Throwable error, String format, Object... args) {
        print(Log.ERROR, error, format, args);
    }

    public void e(Throwable error, String format, Object... args) {
        print(Log.ERROR, error, format, args);
    }

    public void severe(Throwable error, String format, Object... args) {
        print(Log.ERROR, error, format, args);
    }

    public void critical(Throwable error, String format, Object... args) {
        print(Log.ASSERT, error, format, args);
    }

    public void logThrowable(Throwable error) {
        // The throwable's text is passed as the format with no arguments, so a % inside it is
        // never parsed.
        print(Log.ERROR, error, String.valueOf(error));
    }

    public void logThrowable(Throwable error, String message) {
        print(Log.ERROR, error, message);
    }

    /**
     * Behaves exactly like logThrowable(error); the stack trace reaches the handlers only through
     * the throwable argument.
     */
    public void logStackTrace(Throwable error) {
        print(Log.ERROR, error, String.valueOf(error));
    }
}
