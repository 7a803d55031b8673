// Stand-in for Play services Tasks: TaskCompletionSource (a = its Task; b/setResult completes it with a value, a/setException
// with a failure).
package Y4;

import tasks.TaskImpl;

public final class i_2 {
    public final TaskImpl a = new TaskImpl();

    public i_2() {
    }

    public void b(Object result) {
        a.finish(result, null);
    }

    public void a(Exception exception) {
        a.finish(null, exception);
    }

    public void setResult(Object result) {
        b(result);
    }

    public void setException(Exception exception) {
        a(exception);
    }
}
