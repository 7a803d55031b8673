/*
 * Stand-in for a kotlin-reflect metadata reader piece (Name).
 * Only the members the calling code uses.
 */
package names;

public final class SimpleName {
    private final String name;

    public SimpleName(String name) {
        this.name = name;
    }

    public String asString() {
        return name;
    }
}
