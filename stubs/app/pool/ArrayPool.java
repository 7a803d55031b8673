/*
 * Stand-in for a Tink library class (Tink engine/validation piece (renamed); com.google.crypto.tink:tink is served but the names differ).
 * Only the members the calling code uses.
 */
package app.pool;

public final class ArrayPool {
    public final int capacity;

    public ArrayPool(int capacity) {
        this.capacity = capacity;
    }
}
