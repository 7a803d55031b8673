/*
 * Stand-in for a library scheduler input (readable name; library unclear, probably Flutter plugin
 * internals): id is the id its dispatch is made under.
 */
package input;

public class SchedulerInput {
    public final int id;

    public SchedulerInput(int id) {
        this.id = id;
    }
}
