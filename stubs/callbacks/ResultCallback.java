/*
 * Stand-in for a unclear library library class (FutureCallback-like interface implemented by DelegatingWrapper).
 * Only the members the calling code uses.
 */
package callbacks;

public class ResultCallback {
}
