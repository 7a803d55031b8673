// Stand-in for Play services Tasks: OnCompleteListener.
package tasks;

public interface OnTaskCompleteListener {
    void onTaskComplete(Task task);
}
