/*
 * Stand-in for a renamed library interface/holder (a capacity check).
 * Only the members the calling code uses.
 */
package L4;

public final class c3_2 {
    private c3_2() {
    }

    public static int a(int size) {
        if (size < 0) {
            throw new IllegalArgumentException("size cannot be negative but was: " + size);
        }
        return size;
    }
}
