// Stand-in for Play services Tasks: Task (the outcome of an asynchronous operation).
package tasks;

public abstract class Task {
    public abstract Exception getException();

    public abstract Object getResult();
}
