/*
 * Removes one stored event row by id from the events table of the client's storage. When
 * updateCount is set, it also lowers the client's state counter by the number of rows removed.
 */
package ads.bridge;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.events.BridgeHandler;
import core.AiDealCacheStorage;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteEventTask implements Runnable {
    public final BridgeHandler owner;
    public final Context context;
    public final long eventId;
    public final boolean updateCount;

    public DeleteEventTask(BridgeHandler analyticsClient, Context context, long eventId, boolean updateCount) {
        this.owner = analyticsClient;
        this.context = context;
        this.eventId = eventId;
        this.updateCount = updateCount;
    }

    @Override
    public final void run() {
        BridgeHandler analyticsClient = this.owner;
        Intrinsics.checkNotNullParameter(analyticsClient, "this$0");
        Context context = this.context;
        AiDealCacheStorage cymeNiaCacheStorage = (AiDealCacheStorage) analyticsClient.sender;
        cymeNiaCacheStorage.getClass();
        SQLiteDatabase database = cymeNiaCacheStorage.openDatabase(context);
        // The id is bound as a string argument to "_id = ?", and a null database counts as 0 rows
        // deleted.
        int deleted = database != null ? database.delete("events", "_id = ?", new String[]{String.valueOf(this.eventId)}) : 0;
        if (this.updateCount) {
            // For example, state 5 and one matching row gives 4; a row that is already gone
            // deletes 0 and leaves state unchanged.
            analyticsClient.state -= deleted;
        }
    }
}
