/*
 * Splits app-start handling of unsent events into two hops on an BridgeHandler. A kind 0 task
 * does no work itself but queues a kind 1 task through execute, and the kind 1 task calls
 * handleUnsentEvents with the stored Application.
 */
package ads.bridge;

import android.app.Application;

import app.events.BridgeHandler;

import kotlin.jvm.internal.Intrinsics;

public final class AppStartTask implements Runnable {
    // 0 schedules the follow-up task, anything else handles unsent events
    public final int kind;
    public final BridgeHandler owner;
    public final Application application;

    public AppStartTask(BridgeHandler analyticsClient, Application application, int kind) {
        this.kind = kind;
        this.owner = analyticsClient;
        this.application = application;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Application application = this.application;
                BridgeHandler analyticsClient = this.owner;
                Intrinsics.checkNotNullParameter(analyticsClient, "this$0");
                // The new task keeps the same client and application; only the kind changes to 1.
                analyticsClient.execute(new AppStartTask(analyticsClient, application, 1));
                return;
            }
            default: {
                BridgeHandler analyticsClient = this.owner;
                Intrinsics.checkNotNullParameter(analyticsClient, "this$0");
                analyticsClient.handleUnsentEvents(this.application);
                return;
            }
        }
    }
}
