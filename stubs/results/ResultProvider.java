/*
 * Stand-in for a library piece (provides results).
 * Only the members the calling code uses.
 */
package results;

public interface ResultProvider {
    ResultList getResults();
}
