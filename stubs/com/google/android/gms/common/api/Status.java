// Stand-in for Play services base: Status (status code and message; l is isSuccess), parcelled as a SafeParcelable.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import L4.E3;
import L4.F3_2;
import app.parcel.ParcelWriter;

public final class Status extends q4.a_2 implements n4.l_2 {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            int end = E3.s(parcel);
            int code = 0;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1: code = E3.o(parcel, header); break;
                    case 2: message = E3.d(parcel, header); break;
                    default: E3.r(parcel, header); break;
                }
            }
            E3.h(parcel, end);
            return new Status(code, message);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public final int code;
    public final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean l() {
        return code <= 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only code and message are parcelled; the Play services Status also carries a
        // PendingIntent resolution and a ConnectionResult, which this stub does not have.
        int start = F3_2.j(parcel, 20293);
        F3_2.l(parcel, 1, 4);
        parcel.writeInt(code);
        ParcelWriter.writeString(parcel, 2, message);
        F3_2.k(parcel, start);
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + code + ", message=" + message + "}";
    }
}
