// Stand-in for Play services Tasks: the Task a TaskCompletionSource completes (canceled, result or exception, set once;
// listeners run on completion; awaitDone blocks until then).
package tasks;

import java.util.ArrayList;
import java.util.List;

public final class TaskImpl extends Task {
    public boolean canceled;
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<OnTaskCompleteListener> listeners = new ArrayList<>();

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
            throw new RuntimeException(exception);
        }
        return result;
    }

    public void addOnCompleteListener(OnTaskCompleteListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.onTaskComplete(this);
    }

    public void finish(Object result, Exception exception) {
        List<OnTaskCompleteListener> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
            notifyAll();
        }
        for (OnTaskCompleteListener listener : toRun) {
            listener.onTaskComplete(this);
        }
    }

    public synchronized void awaitDone() throws InterruptedException {
        while (!complete) {
            wait();
        }
    }
}
