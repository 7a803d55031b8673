// Stand-in for Play services Tasks: tasks.Task.
package tasks;

public class Task {
}
