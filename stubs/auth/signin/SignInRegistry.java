// Stand-in for Play services auth: the store of the signed-in account and options kept in the
// app's preferences (getInstance per process, clear forgets them).
package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;

public final class SignInRegistry {
    private static SignInRegistry instance;

    private final SharedPreferences prefs;

    private SignInRegistry(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized SignInRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new SignInRegistry(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void clear() {
        prefs.edit().clear().apply();
    }
}
