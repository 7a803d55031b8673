/*
 * Stand-in for a merged library piece (a store of entries by key, refreshed under its lock).
 * Only the members the calling code uses.
 */
package keystore;

import java.util.ArrayList;
import java.util.HashMap;

public class KeyStore {
    public final Object lock = new Object();
    public final HashMap<KeyId, KeyEntry> entries = new HashMap<>();
    public final ArrayList<KeyEntry> refreshed = new ArrayList<>();

    public void refresh(KeyEntry entry) {
        refreshed.add(entry);
    }
}
