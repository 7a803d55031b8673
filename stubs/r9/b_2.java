/*
 * Stand-in for a renamed kotlin-reflect internal (ClassId).
 * Only the members the calling code uses.
 */
package r9;

public class b_2 {
}
