// Stand-in for Play services base/auth: GoogleSignInOptions.Builder (a/b/c flags, d scopes, e/f/g strings, h account, i extensions).
package j4;

public final class b_2 {
    public boolean a;
    public boolean b;
    public boolean c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;

    public b_2() {
    }
}
