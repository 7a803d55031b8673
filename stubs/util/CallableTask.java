/*
 * Stand-in for an AndroidX CameraX piece (the resolver that runs a camera control update).
 * Only the members the calling code uses.
 */
package util;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable<Object> {
    private final Object target;

    public CallableTask(Object target, int kind) {
        this.target = target;
    }

    /** The update is done once this runs; the future completes with the control it ran on. */
    @Override
    public Object call() {
        return target;
    }
}
