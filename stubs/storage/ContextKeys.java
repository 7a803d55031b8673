/*
 * Stand-in for an AndroidX DataStore piece (the default store kind).
 * Only the members the calling code uses.
 */
package storage;

public final class ContextKeys {
    public static final int DEFAULT = 0;

    private ContextKeys() {
    }
}
