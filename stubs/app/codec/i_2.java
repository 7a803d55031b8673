// Stand-in for shared_preferences_android's SharedPreferencesPigeonOptions (renamed): file name (a)
// and whether the data store is used (b).
package app.codec;

public final class i_2 {
    public final String a;
    public final boolean b;

    public i_2(String a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
