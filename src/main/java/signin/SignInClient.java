/*
 * Resolves a sign-in availability code once and keeps it in a static cache shared by all
 * instances. The value 1 means not yet resolved, 4 means the availability check returned 0, 2
 * means a resolution or the named fallback check succeeded, and 3 covers every other result.
 */
package signin;

import android.content.Context;

import i.s_2;

import m4.e_2;

import n4.f_2;

public final class SignInClient extends f_2 {
    public static int cachedAvailability = 1;

    public SignInClient(Context context, D7.e_2 taskRunner, s_2 clientOptions, n4.b_2 clientSettings, n4.e_2 handler) {
        super(context, taskRunner, clientOptions, clientSettings, handler);
    }

    public final synchronized int resolveAvailability() {
        if (cachedAvailability == 1) {
            Context context = a;
            m4.f_2 apiAvailability = e_2.d;
            int status = apiAvailability.c(context, 12451000);
            if (status == 0) {
                cachedAvailability = 4;
            } else if (apiAvailability.b(status, context, null) != null || A4.f_2.a(context, "com.google.android.gms.auth.api.fallback") == 0) {
                cachedAvailability = 2;
            } else {
                cachedAvailability = 3;
            }
        }
        return cachedAvailability;
    }
}
