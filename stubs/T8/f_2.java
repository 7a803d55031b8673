/*
 * Stand-in for a renamed kotlin-reflect internal (ClassDescriptor).
 * Only the members the calling code uses.
 */
package T8;

public class f_2 {
    private final g_2 kind;

    public f_2(g_2 kind) {
        this.kind = kind;
    }

    public g_2 i() {
        return kind;
    }
}
