// Stand-in for Firebase Messaging: tasks.DeferredTask.
package tasks;

public class DeferredTask {
}
