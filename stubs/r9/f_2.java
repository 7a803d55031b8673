/*
 * Stand-in for a renamed kotlin-reflect internal (Name).
 * Only the members the calling code uses.
 */
package r9;

public class f_2 {
}
