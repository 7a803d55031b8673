/*
 * Runs one of two jobs, picked by kind, on the stored analytics events of an BridgeHandler. A
 * flush loads every stored event, queues a clear task through execute and then hands the loaded
 * list to sendEvents. The clear deletes all rows of the events table and resets the client's state
 * counter to 0.
 */
package ads.bridge;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.events.BridgeHandler;
import core.AiDealCacheStorage;
import core.Logger3;

import kotlin.jvm.internal.Intrinsics;

public final class EventsTask implements Runnable {
    // 0 flushes stored events, anything else clears them
    public final int kind;
    public final BridgeHandler owner;
    public final Context context;

    public EventsTask(BridgeHandler analyticsClient, Context context, int kind) {
        this.kind = kind;
        this.owner = analyticsClient;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BridgeHandler analyticsClient = this.owner;
                Intrinsics.checkNotNullParameter(analyticsClient, "this$0");
                Context context = this.context;
                Logger3.logger.info("flush");
                // The events are copied into a list before the clear is queued, so emptying the
                // table does not change what this flush sends.
                ArrayList events = ((AiDealCacheStorage) analyticsClient.sender).loadEvents(context);
                analyticsClient.execute(new EventsTask(analyticsClient, context, 1));
                analyticsClient.sendEvents(context, events, false);
                return;
            }
            default: {
                BridgeHandler analyticsClient = this.owner;
                Intrinsics.checkNotNullParameter(analyticsClient, "this$0");
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Logger3.logger.info("clear");
                AiDealCacheStorage cymeNiaCacheStorage = (AiDealCacheStorage) analyticsClient.sender;
                cymeNiaCacheStorage.getClass();
                SQLiteDatabase database = cymeNiaCacheStorage.openDatabase(context);
                if (database != null) {
                    database.delete("events", null, null);
                }
                // state is reset even when openDatabase returned null; DeleteEventTask lowers the
                // same counter by the number of rows it removes.
                analyticsClient.state = 0;
                return;
            }
        }
    }
}
