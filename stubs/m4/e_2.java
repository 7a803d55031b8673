// Stand-in for Play services base/auth: GoogleApiAvailability (d = the shared instance).
package m4;

public final class e_2 extends f_2 {
    public static final e_2 d = new e_2();
}
