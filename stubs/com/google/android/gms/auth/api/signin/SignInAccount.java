// Stand-in for Play services auth: SignInAccount (fields 4, 7 and 8, as SignInCreator reads them).
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import L4.F3_2;
import app.parcel.ParcelWriter;

public final class SignInAccount extends q4.a_2 {
    public static final Parcelable.Creator<SignInAccount> CREATOR = new signin.SignInCreator(2);

    public final String email;
    /**
     * There is no getGoogleSignInAccount getter as in Play services; the account is read from this
     * field.
     */
    public final GoogleSignInAccount account;
    public final String userId;

    public SignInAccount(String email, GoogleSignInAccount account, String userId) {
        this.email = email;
        this.account = account;
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = F3_2.j(parcel, 20293);
        ParcelWriter.writeString(parcel, 4, email);
        if (account != null) {
            int nested = F3_2.j(parcel, 7);
            account.writeToParcel(parcel, flags);
            F3_2.k(parcel, nested);
        }
        ParcelWriter.writeString(parcel, 8, userId);
        F3_2.k(parcel, start);
    }
}
