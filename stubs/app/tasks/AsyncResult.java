// Stand-in for Play services IPC client: app.tasks.AsyncResult.
package app.tasks;

public class AsyncResult {
}
