// Stand-in for Firebase Crashlytics: UserMetadata (session id, the metadata store, the user id with
// its "not yet saved" mark; pending and userIdReference are the one user id reference).
package session;

import java.util.concurrent.atomic.AtomicMarkableReference;
import tracking.Tracker;

public class SessionContext {
    public final String sessionId;
    public final Tracker tracker;
    public final Tracker sessionWriter;
    public final AtomicMarkableReference<String> userIdReference = new AtomicMarkableReference<>(null, false);
    public final AtomicMarkableReference<String> pending = userIdReference;

    public SessionContext(String sessionId, Tracker tracker) {
        this.sessionId = sessionId;
        this.tracker = tracker;
        this.sessionWriter = tracker;
    }
}
