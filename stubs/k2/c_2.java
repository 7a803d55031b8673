/*
 * Stand-in for a renamed AndroidX ProfileInstaller piece (the executor that runs a task on the calling thread).
 * Only the members the calling code uses.
 */
package k2;

import java.util.concurrent.Executor;

public final class c_2 implements Executor {
    public c_2(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
