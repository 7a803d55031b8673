// Stand-in for Play services Tasks: tasks.TaskImpl.
package tasks;

public class TaskImpl {
}
