/*
 * Stand-in for a renamed okio internal (Buffer).
 * Only the members the calling code uses.
 */
package pa;

public class g_2 {
    public final StringBuilder text = new StringBuilder();

    public g_2 J(String value) {
        text.append(value);
        return this;
    }
}
