/*
 * Splits app-start handling of unsent events into two hops on an AnalyticsClient. A kind 0 task
 * does no work itself but queues a kind 1 task through execute2, and the kind 1 task calls
 * handleUnsentEvents with the stored Application.
 */
package ads.bridge;

import android.app.Application;

import app.events.AnalyticsClient;

public final class AppStartTask implements Runnable {
    // 0 schedules the follow-up task, anything else handles unsent events
    public final int kind;
    public final AnalyticsClient owner;
    public final Application application;

    public AppStartTask(AnalyticsClient analyticsClient, Application application, int i) {
        this.kind = i;
        this.owner = analyticsClient;
        this.application = application;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Application application = this.application;
                AnalyticsClient analyticsClient = this.owner;
                D8.j.e("this$0", analyticsClient);
                // The new task keeps the same client and application; only the kind changes to 1.
                analyticsClient.execute2(new AppStartTask(analyticsClient, application, 1));
                return;
            }
            default: {
                AnalyticsClient analyticsClient = this.owner;
                D8.j.e("this$0", analyticsClient);
                analyticsClient.handleUnsentEvents(this.application);
                return;
            }
        }
    }
}
