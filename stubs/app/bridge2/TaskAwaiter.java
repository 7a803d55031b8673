// Stand-in for Play services Tasks: app.bridge2.TaskAwaiter.
package app.bridge2;

public class TaskAwaiter {
}
