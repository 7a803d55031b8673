// Stand-in for Firebase sessions: the settings repository over its key-value store.
package repository;

import storage.KeyValueStore;

public class SettingsRepository {
    public final KeyValueStore store;

    public SettingsRepository(KeyValueStore store) {
        this.store = store;
    }
}
