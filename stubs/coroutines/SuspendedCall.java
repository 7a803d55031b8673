// Stand-in for a renamed kotlinx.coroutines CancellableContinuation (resume with a value or a
// Result failure, or cancel), as the Task-to-coroutine bridge uses it.
package coroutines;

public interface SuspendedCall {
    void resume(Object result);

    boolean cancel(Throwable cause);
}
