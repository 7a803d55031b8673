/*
 * Stand-in for an AndroidX Fragment library class (a Parcelable.Creator that R8 merged for several
 * parcelables, picked by kind; renamed Fragment internal). Kind 9 reads the sign-in ResultParcel
 * from its numbered-field form (object header, then a header per field: id in the low 16 bits,
 * size in the high 16 bits or, when those are 0xFFFF, in the next int).
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import auth.signin.ResultParcel;

public class S_2 implements Parcelable.Creator {
    public final int kind;

    public S_2(int kind) {
        this.kind = kind;
    }

    private static int readSize(Parcel in, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : in.readInt();
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (kind != 9) {
            throw new IllegalStateException("No parcelable of kind " + kind);
        }
        int end = readSize(in, in.readInt());
        end += in.dataPosition();
        int code = 0;
        int flags = 0;
        Bundle extras = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int size = readSize(in, header);
            int start = in.dataPosition();
            switch (header & 0xFFFF) {
                case 1:
                    code = in.readInt();
                    break;
                case 2:
                    flags = in.readInt();
                    break;
                case 3:
                    extras = in.readBundle(ResultParcel.class.getClassLoader());
                    break;
                default:
                    break;
            }
            in.setDataPosition(start + size);
        }
        return new ResultParcel(code, flags, extras);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 9) {
            throw new IllegalStateException("No parcelable of kind " + kind);
        }
        return new ResultParcel[size];
    }
}
