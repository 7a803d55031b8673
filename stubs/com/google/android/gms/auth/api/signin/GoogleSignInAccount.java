// Stand-in for Play services auth: GoogleSignInAccount (the signed-in account's fields 1 to 12,
// as SignInCreator kind 0 reads them). Sign-in services are not rebuilt: this only carries and
// parcels the account.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import L4.F3_2;
import app.parcel.ParcelWriter;

/**
 * Only carries and parcels the account: the Play services class reads these values through getters
 * such as getEmail, getId and getIdToken, which this stub does not have.
 */
public final class GoogleSignInAccount extends q4.a_2 {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new signin.SignInCreator(0);

    public final int version;
    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expirationTimeSecs;
    public final String obfuscatedIdentifier;
    public final ArrayList<Scope> grantedScopes;
    public final String givenName;
    public final String familyName;

    public GoogleSignInAccount(int version, String id, String idToken, String email, String displayName, Uri photoUrl,
            String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, ArrayList<Scope> grantedScopes,
            String givenName, String familyName) {
        this.version = version;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = F3_2.j(parcel, 20293);
        F3_2.l(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeString(parcel, 2, id);
        ParcelWriter.writeString(parcel, 3, idToken);
        ParcelWriter.writeString(parcel, 4, email);
        ParcelWriter.writeString(parcel, 5, displayName);
        if (photoUrl != null) {
            int uri = F3_2.j(parcel, 6);
            photoUrl.writeToParcel(parcel, flags);
            F3_2.k(parcel, uri);
        }
        ParcelWriter.writeString(parcel, 7, serverAuthCode);
        F3_2.l(parcel, 8, 8);
        parcel.writeLong(expirationTimeSecs);
        ParcelWriter.writeString(parcel, 9, obfuscatedIdentifier);
        int scopes = F3_2.j(parcel, 10);
        parcel.writeTypedList(grantedScopes);
        F3_2.k(parcel, scopes);
        ParcelWriter.writeString(parcel, 11, givenName);
        ParcelWriter.writeString(parcel, 12, familyName);
        F3_2.k(parcel, start);
    }
}
