/*
 * Stand-in for a renamed library interface (typeface callback).
 * Only the members the calling code uses.
 */
package R1;

public abstract class g_2 {
}
