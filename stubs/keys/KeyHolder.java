/*
 * Stand-in for a merged library piece (a holder of a key store and the keys to refresh).
 * Only the members the calling code uses.
 */
package keys;

public class KeyHolder {
    public Object store;
    public Object keys;
    public boolean prepared;

    public void prepare() {
        prepared = true;
    }
}
