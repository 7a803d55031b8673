// Stand-in for renamed kotlin-stdlib kotlin.Pair used as a (name, value) header pair.
package http;

public final class Header {
    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
