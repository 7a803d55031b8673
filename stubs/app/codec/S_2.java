// Stand-in for shared_preferences_android's StringListResult (renamed): the encoded value (a) and
// its lookup result type (b).
package app.codec;

public final class S_2 {
    public final String a;
    public final StringListLookupResultType b;

    public S_2(String a, StringListLookupResultType b) {
        this.a = a;
        this.b = b;
    }
}
