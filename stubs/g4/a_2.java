// Stand-in for Play services base/auth: the sign-in Api (a).
package g4;

public final class a_2 {
    public static final a_2 a = new a_2("Auth.GOOGLE_SIGN_IN_API");

    public final String name;

    private a_2(String name) {
        this.name = name;
    }
}
