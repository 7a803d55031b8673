// Stand-in for Firebase Crashlytics: UserMetadata.SerializeableKeysMap (the keys, marked while
// unsaved, the pending save task, the owning session and whether the keys are internal).
package state;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import session.SessionContext;
import tracking.Store;

public class Holder4 {
    public final AtomicMarkableReference<Store> data = new AtomicMarkableReference<>(new Store(), false);
    public final AtomicReference<Runnable> pendingTask = new AtomicReference<>();
    public final SessionContext session;
    public final boolean internal;

    public Holder4(SessionContext session, boolean internal) {
        this.session = session;
        this.internal = internal;
    }
}
