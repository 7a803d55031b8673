/*
 * Stand-in for a library piece (a task result).
 * Only the members the calling code uses.
 */
package result;

public class TaskResult {
}
