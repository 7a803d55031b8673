// Stand-in for Play services Tasks: Tasks.await (blocks until the task completes; its value, or its failure wrapped in an
// ExecutionException).
package K4;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import tasks.Task;
import tasks.TaskImpl;

public final class L6_2 {
    private L6_2() {
    }

    public static Object a(Task task) throws ExecutionException, InterruptedException {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
        ((TaskImpl) task).awaitDone();
        if (((TaskImpl) task).canceled) {
            throw new CancellationException("Task is already canceled");
        }
        if (task.getException() != null) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
