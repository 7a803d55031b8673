// Stand-in for Play services Tasks: the Task a TaskCompletionSource completes (canceled, result or exception, set once;
// awaitDone blocks until then).
package tasks;

public final class TaskImpl extends Task {
    public boolean canceled;
    private boolean complete;
    private Object result;
    private Exception exception;

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (canceled) {
            throw new java.util.concurrent.CancellationException("Task is already canceled.");
        }
        if (exception != null) {
            // A failed task throws a plain RuntimeException here, while Play services throws
            // RuntimeExecutionException, a RuntimeException subclass wrapping the same cause.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized void finish(Object result, Exception exception) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        this.result = result;
        this.exception = exception;
        notifyAll();
    }

    public synchronized void awaitDone() throws InterruptedException {
        while (!complete) {
            wait();
        }
    }
}
