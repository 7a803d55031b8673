/*
 * Stand-in for a merged library piece (an entry that can be shut down).
 * Only the members the calling code uses.
 */
package processing;

public class Entry {
    public boolean shutDown;

    public void shutdown() {
        shutDown = true;
    }
}
