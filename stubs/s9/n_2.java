/*
 * Stand-in for a renamed AndroidX CameraX internal (guard flag holder).
 * Only the members the calling code uses.
 */
package s9;

import java.util.concurrent.atomic.AtomicBoolean;

public class n_2 {
    public final Object c = new AtomicBoolean(true);
}
