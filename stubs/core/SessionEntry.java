/*
 * Stand-in for a library class of unknown origin (probably Flutter engine or plugin internals;
 * readable name): a session with its id and live data store, as SwitchTask's kind 3 looks it up.
 * Only the members the calling code uses.
 */
package core;

import androidx.lifecycle.B_2;

/** A session with its id and the live data store it reports to. */
public class SessionEntry {
    private final String id;
    private final B_2 store;

    public SessionEntry(String id, B_2 store) {
        this.id = id;
        this.store = store;
    }

    public String getId() {
        return id;
    }

    public B_2 getStore() {
        return store;
    }
}
