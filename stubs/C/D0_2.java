/*
 * Stand-in for an AndroidX CameraX library class (renamed CameraX internal).
 * A queue of pending items: b the deque, c its lock, j takes the first item.
 * Only the members the calling code uses.
 */
package C;

import java.util.ArrayDeque;

public class D0_2 {
    public final Object b = new ArrayDeque<Object>();
    public final Object c = new Object();

    public Object j() {
        synchronized (c) {
            return ((ArrayDeque<?>) b).pollFirst();
        }
    }
}
