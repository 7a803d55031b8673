/*
 * Stand-in for a renamed library interface/holder (state listener).
 * Only the members the calling code uses.
 */
package m;

public interface StateListener {
    void onStateChanged(StateInfo stateInfo, boolean changed);

    boolean isSupported(StateInfo info);
}
