// Stand-in for Play services base/auth: the Api a GoogleApi is made for (d = the sign-in one).
package D7;

public final class e_2 {
    public static final e_2 d = new e_2("Auth.GOOGLE_SIGN_IN_API");

    public final String name;

    private e_2(String name) {
        this.name = name;
    }
}
