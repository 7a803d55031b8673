/*
 * Stand-in for an OkHttp piece (Call).
 * Only the members the calling code uses.
 */
package okhttp3;

public class x_2 {
}
