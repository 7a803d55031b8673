// Stand-in for Play services IPC client: a request to the Play services messenger service (request
// id, message code, data) with the completion its reply sets.
package app.events;

import android.os.Bundle;
import app.tasks.AsyncResult;

public class SponsoredBridge {
    public final int requestId;
    public final int what;
    public final Bundle data;
    public final Completion completion = new Completion();

    public SponsoredBridge(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    @Override
    public String toString() {
        return "Request { what=" + what + " id=" + requestId + " }";
    }

    /** The completion source of the request: result is the Task it completes. */
    public static final class Completion {
        public final AsyncResult result = new AsyncResult();
    }
}
