// Stand-in for Play services auth: GoogleSignInOptionsExtensionParcelable (a version, b extension type, c bundle).
package k4;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import L4.E3;
import L4.F3_2;

public final class a_2 extends q4.a_2 {
    public static final Parcelable.Creator<a_2> CREATOR = new Parcelable.Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel parcel) {
            int end = E3.s(parcel);
            int version = 0;
            int type = 0;
            Bundle bundle = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1: version = E3.o(parcel, header); break;
                    case 2: type = E3.o(parcel, header); break;
                    case 3: {
                        int size = (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
                        int start = parcel.dataPosition();
                        bundle = parcel.readBundle(a_2.class.getClassLoader());
                        parcel.setDataPosition(start + size);
                        break;
                    }
                    default: E3.r(parcel, header); break;
                }
            }
            E3.h(parcel, end);
            return new a_2(version, type, bundle);
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };

    public final int a;
    public final int b;
    public final Bundle c;

    public a_2(int version, int type, Bundle bundle) {
        this.a = version;
        this.b = type;
        this.c = bundle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = F3_2.j(parcel, 20293);
        F3_2.l(parcel, 1, 4);
        parcel.writeInt(a);
        F3_2.l(parcel, 2, 4);
        parcel.writeInt(b);
        F3_2.a(parcel, 3, c);
        F3_2.k(parcel, start);
    }
}
