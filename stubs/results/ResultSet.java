/*
 * Stand-in for a library piece (an immutable set of results).
 * Only the members the calling code uses.
 */
package results;

public final class ResultSet {
    public final ResultList list;

    private ResultSet(ResultList list) {
        this.list = list;
    }

    public static ResultSet of(ResultList list) {
        return new ResultSet(list);
    }
}
