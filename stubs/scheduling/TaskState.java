/*
 * Stand-in for a merged library piece (the state of a scheduled task).
 * Only the members the calling code uses.
 */
package scheduling;

import com.dexterous.flutterlocalnotifications.c_2;

public class TaskState {
    public Runnable action;
    public c_2 handle;
    private final Object key;

    public TaskState(Object key) {
        this.key = key;
    }

    public Object getKey() {
        return key;
    }
}
