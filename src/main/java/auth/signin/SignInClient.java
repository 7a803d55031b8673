/*
 * Builds the GoogleSignInOptions used for a sign-in service connection. The constructor copies any
 * given options into a j4.b_2 builder, replaces its g value with fresh random bytes, merges in the
 * scopes from clientSettings, applies two scope rules and builds the final signInOptions, which
 * SignInPendingResult later writes into each request. The remaining overrides return fixed values
 * and wrap the service binder.
 */
package auth.signin;

import android.accounts.Account;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import o4.q_2;

import q5.o_2;

public final class SignInClient extends p4.i_2 {
    public final GoogleSignInOptions signInOptions;

    public SignInClient(final Context context, final Looper looper, final o_2 clientSettings, final GoogleSignInOptions googleSignInOptions, final q_2 connectionListener, final q_2 connectionFailedListener) {
        super(context, looper, 91, clientSettings, connectionListener, connectionFailedListener);
        final j4.b_2 builder;
        // With no options given, the builder starts with an empty scope set and map, and Java
        // defaults for the rest.
        if (googleSignInOptions != null) {
            builder = new j4.b_2();
            builder.d = new HashSet<>();
            builder.i = new HashMap<>();
            final ArrayList scopeList = googleSignInOptions.b;
            builder.d = new HashSet<>(scopeList);
            builder.a = googleSignInOptions.e;
            builder.b = googleSignInOptions.f;
            builder.c = googleSignInOptions.d;
            builder.e = googleSignInOptions.g;
            builder.h = googleSignInOptions.c;
            builder.f = googleSignInOptions.h;
            builder.i = GoogleSignInOptions.o(googleSignInOptions.i);
            builder.g = googleSignInOptions.j;
        }
        else {
            builder = new j4.b_2();
            builder.d = new HashSet<>();
            builder.i = new HashMap<>();
        }
        // Runs in both branches, so any g copied from the passed options is always replaced by 16
        // random bytes encoded as Base64.
        final byte[] array = new byte[16];
        C4.g_2.a.nextBytes(array);
        builder.g = Base64.encodeToString(array, 11);
        // Every scope from clientSettings.c is added to the set. The HashSet drops duplicates, and
        // an empty set leaves the copied scopes unchanged.
        final Set scopes = (Set) clientSettings.c;
        if (!scopes.isEmpty()) {
            for (final Scope scope : (Set<Scope>) scopes) {
                final Scope[] array2 = new Scope[0];
                final HashSet hashSet = (HashSet) builder.d;
                hashSet.add(scope);
                hashSet.addAll(Arrays.asList(array2));
            }
        }
        // When both Y and X are present, only Y is kept.
        if (((HashSet) builder.d).contains(GoogleSignInOptions.Y) && ((HashSet) builder.d).contains(GoogleSignInOptions.X)) {
            ((HashSet) builder.d).remove(GoogleSignInOptions.X);
        }
        // When c is set, scope l is added unless h is set and the scope set is empty.
        if (builder.c && ((Account) builder.h == null || !((HashSet) builder.d).isEmpty())) {
            ((HashSet) builder.d).add(GoogleSignInOptions.l);
        }
        // Converts the set back to a list in HashSet iteration order, so scope order is not
        // preserved.
        this.signInOptions = new GoogleSignInOptions(3, new ArrayList<>((HashSet) builder.d), (Account) builder.h, builder.c, builder.a, builder.b, (String) builder.e, (String) builder.f, (HashMap) builder.i, (String) builder.g);
    }

    @Override
    public final int g() {
        return 12451000;
    }

    @Override
    public final IInterface o(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder from the same process already holds the interface and is returned directly; a
        // remote binder is wrapped in a new SignInServiceProxy.
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        SignInServiceProxy proxy;
        if (queryLocalInterface instanceof SignInServiceProxy) {
            proxy = (SignInServiceProxy)queryLocalInterface;
        }
        else {
            proxy = new SignInServiceProxy(binder, "com.google.android.gms.auth.api.signin.internal.ISignInService", 0);
        }
        return proxy;
    }

    @Override
    public final String u() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final String v() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
