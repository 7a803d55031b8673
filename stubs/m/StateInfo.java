/*
 * Stand-in for a renamed library interface/holder (state info).
 * Only the members the calling code uses.
 */
package m;

public class StateInfo {
    public final String name;

    public StateInfo(String name) {
        this.name = name;
    }
}
