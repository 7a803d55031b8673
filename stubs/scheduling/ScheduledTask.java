/*
 * Stand-in for a merged library piece (a scheduled task with its state and completion callback).
 * Only the members the calling code uses.
 */
package scheduling;

public class ScheduledTask {
    public TaskState state;
    public Runnable callback;
}
