/*
 * Stand-in for a unclear library library class (SwitchTask/TaskRunnable library case piece (probably Flutter engine or plugin internals)).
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
