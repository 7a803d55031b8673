// Stand-in for Play services base/auth: holder of the shared SecureRandom (a).
package C4;

import java.security.SecureRandom;

public final class g_2 {
    public static final SecureRandom a = new SecureRandom();

    private g_2() {
    }
}
