// Stand-in for Play services auth: GoogleSignInOptions (a version, b scopes, c account,
// d/e/f flags, g/h strings, i extensions, j nonce; o keys extensions by type; X, Y, l scopes).
// Sign-in services are not rebuilt: this only carries and parcels the options (as SignInCreator
// kind 1 reads them).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import L4.F3_2;
import app.parcel.ParcelWriter;

/**
 * Play services also gives a Builder and the DEFAULT_SIGN_IN and DEFAULT_GAMES_SIGN_IN options;
 * this stub has neither, so options come only from this constructor.
 */
public final class GoogleSignInOptions extends q4.a_2 {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new signin.SignInCreator(1);
    public static final Scope X = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope Y = new Scope("https://www.googleapis.com/auth/games");
    public static final Scope l = new Scope("openid");

    public final int a;
    public final ArrayList<Scope> b;
    public final Account c;
    public final boolean d;
    public final boolean e;
    public final boolean f;
    public final String g;
    public final String h;
    public final ArrayList<k4.a_2> i;
    public final String j;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean d, boolean e, boolean f,
            String g, String h, Map<Integer, k4.a_2> extensions, String nonce) {
        this.a = version;
        this.b = scopes;
        this.c = account;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = new ArrayList<>(extensions.values());
        this.j = nonce;
    }

    public static HashMap<Integer, k4.a_2> o(ArrayList<k4.a_2> extensions) {
        HashMap<Integer, k4.a_2> map = new HashMap<>();
        if (extensions != null) {
            for (k4.a_2 extension : extensions) {
                map.put(extension.b, extension);
            }
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = F3_2.j(parcel, 20293);
        F3_2.l(parcel, 1, 4);
        parcel.writeInt(a);
        int list = F3_2.j(parcel, 2);
        parcel.writeTypedList(b);
        F3_2.k(parcel, list);
        if (c != null) {
            int account = F3_2.j(parcel, 3);
            c.writeToParcel(parcel, flags);
            F3_2.k(parcel, account);
        }
        F3_2.l(parcel, 4, 4);
        parcel.writeInt(d ? 1 : 0);
        F3_2.l(parcel, 5, 4);
        parcel.writeInt(e ? 1 : 0);
        F3_2.l(parcel, 6, 4);
        parcel.writeInt(f ? 1 : 0);
        ParcelWriter.writeString(parcel, 7, g);
        ParcelWriter.writeString(parcel, 8, h);
        int extensions = F3_2.j(parcel, 9);
        parcel.writeTypedList(i);
        F3_2.k(parcel, extensions);
        ParcelWriter.writeString(parcel, 10, j);
        F3_2.k(parcel, start);
    }
}
