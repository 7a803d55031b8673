/*
 * Stand-in for a library class of unknown origin (readable name): a callback that DispatchTask's
 * kind 6 invokes.
 * Only the members the calling code uses.
 */
package helper;

public interface Helper {
    Object invoke();
}
