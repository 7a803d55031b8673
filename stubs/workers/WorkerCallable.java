/*
 * Stand-in for an AndroidX Loader piece (ModernAsyncTask's worker: runs the task and posts its result).
 * Only the members the calling code uses.
 */
package workers;

import app.async.AsyncWorker;

import java.util.concurrent.Callable;

public final class WorkerCallable implements Callable<Object> {
    private final AsyncWorker owner;

    public WorkerCallable(AsyncWorker owner, int kind) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        owner.started.set(true);
        Object result = null;
        try {
            owner.run();
        } catch (Throwable t) {
            owner.cancelled.set(true);
            throw t;
        } finally {
            owner.postResult(result);
        }
        return result;
    }
}
