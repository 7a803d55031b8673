/*
 * Parcelable that carries an int code, an int flags and an optional Bundle, written as three
 * numbered fields.
 */
package auth.signin;

import L4.F3_2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.S_2;

public final class ResultParcel extends q4.a_2 {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new S_2(9);

    public final int code;

    public final int flags;

    public final Bundle extras;

    public ResultParcel(int code, int flags, Bundle extras) {
        this.code = code;
        this.flags = flags;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from F3_2.j is passed to F3_2.k after the last field. Fields go out in index
        // order 1, 2, 3, and each int is preceded by F3_2.l with its index and 4.
        int j = F3_2.j(parcel, 20293);
        F3_2.l(parcel, 1, 4);
        parcel.writeInt(this.code);
        F3_2.l(parcel, 2, 4);
        parcel.writeInt(this.flags);
        F3_2.a(parcel, 3, this.extras);
        F3_2.k(parcel, j);
    }
}
