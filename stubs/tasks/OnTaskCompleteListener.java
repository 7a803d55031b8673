// Stand-in for Play services Tasks: tasks.OnTaskCompleteListener.
package tasks;

public class OnTaskCompleteListener {
}
