/*
 * Stand-in for a renamed kotlin-reflect internal (class-header data).
 * Only the members the calling code uses.
 */
package l9;

public class e_2 {
    /** The metadata version. */
    public int[] a;
    /** The multifile facade class name. */
    public String b;
}
