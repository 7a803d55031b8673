/*
 * Stand-in for a unclear library library class (SwitchTask/TaskRunnable library case piece (probably Flutter engine or plugin internals)).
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
