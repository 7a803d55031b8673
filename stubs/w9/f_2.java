/*
 * Stand-in for a renamed kotlin-reflect internal (ClassLiteralValue).
 * Only the members the calling code uses.
 */
package w9;

public class f_2 {
}
