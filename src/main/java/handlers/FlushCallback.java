/*
 * End of one EventBatcher upload: clears the batcher's flushing flag and, when another flush was
 * requested meanwhile (flushPending), flushes again. On an error the rows stay in the store for the
 * next upload.
 */
package handlers;

import analytics.FlushStatus;
import app.analytics.EventBatcher;
import campaign.SdkException;
import core.Logger3;

public final class FlushCallback {
    public final EventBatcher batcher;
    public final int kind;

    public FlushCallback(EventBatcher batcher, int kind) {
        this.batcher = batcher;
        this.kind = kind;
    }

    public void onResult(FlushStatus status) {
        Logger3.logger.debug("flush finished: %s", status);
        EventBatcher eventBatcher = batcher;
        boolean again;
        synchronized (eventBatcher) {
            eventBatcher.flushing = false;
            again = eventBatcher.flushPending;
            eventBatcher.flushPending = false;
        }
        if (again) {
            eventBatcher.flush();
        }
    }

    public void onError(SdkException error) {
        onResult(FlushStatus.ERROR);
    }
}
