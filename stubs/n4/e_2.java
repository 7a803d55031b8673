// Stand-in for Play services base/auth: GoogleApi.Settings (d = the default settings).
package n4;

public final class e_2 {
    public static final e_2 d = new e_2();

    private e_2() {
    }
}
