// Stand-in for Firebase sessions / Dagger-style providers: storage.KeyValueStore.
package storage;

public class KeyValueStore {
}
