// Stand-in for Play services base: the AIDL parcel helpers (c writes a Parcelable with its presence
// flag, d a binder interface).
package E4;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class a_2 {
    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void d(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
