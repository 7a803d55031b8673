/*
 * Stand-in for an AndroidX emoji2 piece (the trace state read around Trace sections).
 * Only the members the calling code uses.
 */
package trace;

public final class Tracing {
    public static int state;

    private Tracing() {
    }
}
