/*
 * Logs every uncaught crash in the process. When the stack trace mentions one of the SDK_PACKAGES
 * names, it also builds a JSON crash payload, saves it under "rollbar_uncaught_exception" for
 * CrashStartupTask to upload on a later start, and passes the crash to
 * AnalyticsHelper.recordFatalError. The handler that was the default at construction is then
 * always called, so crash handling continues as it did before this one was added.
 */
package campaign;

import android.content.Context;
import android.util.Log;

import app.bridge2.RollbarReporter;

import core.Logger3;

import org.json.JSONObject;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String[] SDK_PACKAGES = {"com.quantumgraph.sdk", "com.minevel", "androidx.core.app.AiquaJobIntentService", "androidx.core.app.AiquaJobServiceEngineImpl"};
    public final Context context;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
        // Captured at construction: it is whichever handler is the default at that moment, and it
        // receives every crash after this one has handled it.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public final void uncaughtException(Thread thread, Throwable th) {
        boolean fromSdk;
        Context context2 = this.context;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        Intrinsics.checkNotNullParameter(thread, "t");
        Intrinsics.checkNotNullParameter(th, "e");
        try {
            String stackTraceString = Log.getStackTraceString(th);
            Intrinsics.checkNotNullExpressionValue(stackTraceString, "getStackTraceString(e)");
            String[] strArr = SDK_PACKAGES;
            int length = strArr.length;
            int i2 = 0;
            // Stops at the first SDK_PACKAGES entry for which the check on the trace text returns
            // true; fromSdk records whether any entry matched.
            while (true) {
                if (i2 >= length) {
                    fromSdk = false;
                    break;
                }
                if (StringsKt.contains(stackTraceString, strArr[i2], false)) {
                    fromSdk = true;
                    break;
                }
                i2++;
            }
            if (!fromSdk) {
                Logger3.instance.error(th, "uncaught exception", new Object[0]);
            } else {
                Logger3.instance.error(th, "uncaught exception from Minevel", new Object[0]);
                Intrinsics.checkNotNullParameter(context2, "context");
                Logger3 logger2 = Logger3.instance;
                JSONObject buildPayload = RollbarReporter.buildPayload(context2, ReportLevel.Error, th);
                logger2.log("onFatalError: %s, %s", th.getMessage(), buildPayload);
                // Stored as a string because the process is about to end; CrashStartupTask mode 0
                // parses and uploads it on a later start.
                SdkUtils.setStringPreference(context2, "rollbar_uncaught_exception", buildPayload.toString());
                AnalyticsHelper.recordFatalError(context2, th);
            }
            if (uncaughtExceptionHandler == null) {
                return;
            }
        } catch (Throwable th2) {
            // If reporting itself throws, the failure is only logged, and the finally still
            // forwards the original crash to the previous handler.
            try {
                Logger3.instance.warn(th2, "report exception failed", new Object[0]);
            } finally {
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(thread, th);
                }
            }
            return;
        }
        uncaughtExceptionHandler.uncaughtException(thread, th);
    }
}
