/*
 * Runs a job chosen by taskId without a Context. Job 0 logs the session id and sets
 * AnalyticsHelper.syncTimestamp to the current time in millis, job 1 throws
 * FirebaseCrashlyticsTestCrash on purpose, and other ids do nothing.
 */
package campaign;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import io.flutter.plugins.firebase.crashlytics.FirebaseCrashlyticsTestCrash;

import core.Logger3;

public final class SimpleTaskRunnable implements Runnable {
    private final void doNothing() {}

    public final int taskId;

    public SimpleTaskRunnable(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                Logger3.logger.debug("onBackground: %s", AnalyticsHelper.sessionId);
                AnalyticsHelper.syncTimestamp = System.currentTimeMillis();
                break;
            case 1:
                // Throwing is the whole job here, and the exception escapes run on whatever thread
                // executes it.
                throw new FirebaseCrashlyticsTestCrash();
            case 2:
                int receiverId = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            default:
                break;
        }
    }
}
