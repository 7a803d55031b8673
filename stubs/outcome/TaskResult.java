/*
 * Stand-in for a library piece (a pair of results).
 * Only the members the calling code uses.
 */
package outcome;

public class TaskResult {
    public Object first;
    public Object second;

    public void put(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
