/*
 * Stand-in for a renamed kotlin-reflect internal (a descriptor type).
 * Only the members the calling code uses.
 */
package T8;

public class l_2 {
}
