/*
 * Stand-in for a renamed kotlin-reflect internal (Name).
 * Only the members the calling code uses.
 */
package r9;

public class f_2 {
    private final String name;

    public f_2(String name) {
        this.name = name;
    }

    /** The name as text. */
    public String b() {
        return name;
    }
}
