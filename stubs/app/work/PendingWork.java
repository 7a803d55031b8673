/*
 * Stand-in for a library piece of pending work (readable name; library unclear): run() runs the
 * wrapped work.
 */
package app.work;

public class PendingWork {
    public final Runnable work;

    public PendingWork(Runnable work) {
        this.work = work;
    }

    public void run() {
        work.run();
    }
}
