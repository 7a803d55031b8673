/*
 * Stand-in for a library piece (a scheduled plugin input).
 * Only the members the calling code uses.
 */
package scheduler;

public class SchedulerInput {
    public int priority;
    public Object payload;
}
