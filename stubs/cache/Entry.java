/*
 * Stand-in for a library class of unknown origin (probably Flutter engine or plugin internals;
 * readable name): an entry (key and value) of the session cache, as SwitchTask's kind 21 saves the
 * session key.
 * Only the members the calling code uses.
 */
package cache;

public class Entry {
    private final int key;
    private final Value value;

    public Entry(int key, Value value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public Value getValue() {
        return value;
    }
}
