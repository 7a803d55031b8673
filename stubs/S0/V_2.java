/*
 * Stand-in for a renamed Media3/ExoPlayer internal (Timeline).
 * Only the members the calling code uses.
 */
package S0;

public abstract class V_2 {
    /** Number of windows. */
    public abstract int o();

    /** Number of periods. */
    public abstract int h();

    /** Fills the period with the given uid and returns it. */
    public abstract T_2 g(Object uid, T_2 period);

    /** Whether the timeline is empty. */
    public boolean p() {
        return o() == 0;
    }
}
