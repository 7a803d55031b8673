/*
 * Stand-in for a Media3/ExoPlayer library piece (a task run on a holder's executor).
 * Only the members the calling code uses.
 */
package player;

public final class Runner implements Runnable {
    private final Runnable target;

    public Runner(Object target, int kind) {
        this.target = target instanceof Runnable ? (Runnable) target : null;
    }

    @Override
    public void run() {
        if (target != null) {
            target.run();
        }
    }
}
