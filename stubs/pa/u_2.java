/*
 * Stand-in for a renamed okio internal (Path).
 * Only the members the calling code uses.
 */
package pa;

public class u_2 {
}
