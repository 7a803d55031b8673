/*
 * Stand-in for a renamed AndroidX CameraX internal (FutureCallback).
 * Only the members the calling code uses.
 */
package L;

public interface c_2 {
    void e(Object result);

    void L(Throwable t);
}
