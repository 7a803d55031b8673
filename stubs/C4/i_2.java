// Stand-in for Play services base/auth: parcel helper of the binder stubs (a(Parcel, Creator) reads an optional Parcelable behind a
// presence int, b(Parcel) checks that no data is left; the int a is the presence flag value).
package C4;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class i_2 {
    public static final int a = 1;

    private i_2() {
    }

    public static Parcelable a(Parcel parcel, Parcelable.Creator<?> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return (Parcelable) creator.createFromParcel(parcel);
    }

    public static void b(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
