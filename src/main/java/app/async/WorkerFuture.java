/*
 * Completion hook for an AsyncWorker's background callable: once the future finishes, done
 * forwards the outcome to its owner unless the owner's cancelled flag is set.
 */
package app.async;

import workers.WorkerCallable;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class WorkerFuture extends FutureTask {
    public final AsyncWorker owner;

    public WorkerFuture(AsyncWorker task, WorkerCallable callable) {
        super(callable);
        owner = task;
    }

    @Override
    public final void done() {
        AsyncWorker task = this.owner;
        try {
            // get does not block here because done runs only after completion; a cancelled future
            // throws CancellationException instead, and that path posts null.
            Object result = this.get();
            if (!task.cancelled.get()) {
                task.postResult(result);
            }
        } catch (InterruptedException e) {
            Log.w("AsyncTask", e);
        } catch (ExecutionException e) {
            // A failure inside the callable is rethrown with its original cause rather than the
            // ExecutionException wrapper.
            throw new RuntimeException("An error occurred while executing doInBackground()",
                    e.getCause());
        } catch (CancellationException e) {
            if (!task.cancelled.get()) {
                task.postResult(null);
            }
        } catch (Throwable t) {
            throw new RuntimeException("An error occurred while executing doInBackground()", t);
        }
    }
}
