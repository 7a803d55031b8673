/*
 * Runs the wrapped Runnable and logs a failure instead of throwing it. The kind only picks the log
 * text: 1 worker thread, 2 executor, 3 main thread.
 */
package ProtocolHub;

import core.Logger3;

public final class RunnableTask implements Runnable {
    public final Runnable runnable;
    public final int kind;

    public RunnableTask(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } catch (Throwable t) {
            switch (kind) {
                case 3:
                    Logger3.logger.error(t, "run on main thread failed");
                    break;
                default:
                    Logger3.logger.error(t, "execute failed");
                    break;
            }
        }
    }
}
