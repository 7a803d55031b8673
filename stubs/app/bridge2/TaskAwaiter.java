// Stand-in for Play services Tasks: Tasks.await under the name SwitchTask calls; hands on to K4.L6_2.
package app.bridge2;

import java.util.concurrent.ExecutionException;

import tasks.Task;

public final class TaskAwaiter {
    private TaskAwaiter() {
    }

    public static Object await(Task task) throws ExecutionException, InterruptedException {
        return K4.L6_2.a(task);
    }
}
