/*
 * Stand-in for a library class of unknown origin (probably Flutter engine or plugin internals;
 * readable name): the cache that writes its storage's index out when something changed, as
 * SwitchTask's kind 21 saves the session key.
 * Only the members the calling code uses.
 */
package cache;

/** Writes its storage's index out when something changed since the last flush. */
public class Cache {
    public final Storage storage = new Storage();
    public boolean dirty;

    public synchronized void flush() {
        if (dirty) {
            storage.write();
            dirty = false;
        }
    }
}
