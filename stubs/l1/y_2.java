/*
 * Stand-in for a renamed Media3/ExoPlayer internal (a loading source with its listener).
 * Only the members the calling code uses.
 */
package l1;

import i.s_2;

public class y_2 {
    public boolean f;
    public s_2 a;
}
