/*
 * Stand-in for a merged library piece (a holder with an executor).
 * Only the members the calling code uses.
 */
package scheduling;

public class Holder10 {
    public Object executor;
}
