/*
 * Stand-in for a renamed okio internal (Path).
 * Only the members the calling code uses.
 */
package pa;

public class u_2 {
    public final String path;

    public u_2(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
