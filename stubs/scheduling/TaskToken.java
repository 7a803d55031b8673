/*
 * Stand-in for a merged library piece (a token that is active until cancelled).
 * Only the members the calling code uses.
 */
package scheduling;

public class TaskToken {
    private volatile boolean active = true;

    public boolean isActive() {
        return active;
    }

    public void cancel() {
        active = false;
    }
}
