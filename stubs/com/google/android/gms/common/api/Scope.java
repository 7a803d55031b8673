// Stand-in for Play services base: Scope (one OAuth scope string), parcelled as a SafeParcelable.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import L4.E3;
import L4.F3_2;
import app.parcel.ParcelWriter;

public final class Scope extends q4.a_2 {
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel parcel) {
            int end = E3.s(parcel);
            String uri = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 2) {
                    uri = E3.d(parcel, header);
                } else {
                    E3.r(parcel, header);
                }
            }
            E3.h(parcel, end);
            return new Scope(uri);
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };

    public final String uri;

    public Scope(String uri) {
        p4.A_2.f(uri, "scopeUri must not be null or empty");
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && uri.equals(((Scope) other).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = F3_2.j(parcel, 20293);
        // Only the scope string at field 2 is written; the Play services Scope also parcels a
        // version code as field 1.
        ParcelWriter.writeString(parcel, 2, uri);
        F3_2.k(parcel, start);
    }
}
