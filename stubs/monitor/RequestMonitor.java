/*
 * Stand-in for an AndroidX CameraX camera2 piece (request monitor).
 * Only the members the calling code uses.
 */
package monitor;

public class RequestMonitor {
    public final java.util.List<Object> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
}
