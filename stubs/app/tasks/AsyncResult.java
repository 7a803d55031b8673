// Stand-in for Play services IPC client: the Task a request's reply completes.
package app.tasks;

import tasks.Task;
import tasks.TaskImpl;

public class AsyncResult extends Task {
    private final TaskImpl task = new TaskImpl();

    public void finish(Object result, Exception exception) {
        task.finish(result, exception);
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public Object getResult() {
        return task.getResult();
    }
}
