// Stand-in for Play services basement: SafeParcelWriter (j begins an object header, k finishes
// it with the object's size, l writes a field header, a writes a Bundle field).
package L4;

import android.os.Bundle;
import android.os.Parcel;

public final class F3_2 {
    private F3_2() {
    }

    public static void l(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static int j(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void k(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void a(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int start = j(parcel, id);
        parcel.writeBundle(bundle);
        k(parcel, start);
    }
}
