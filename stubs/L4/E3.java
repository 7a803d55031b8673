// Stand-in for Play services basement: SafeParcelReader (s reads the object header and gives the
// end position, h checks the end was reached, r skips a field, o/p/i/d/c/g read an int, long,
// boolean, String, Parcelable and typed list).
package L4;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class E3 {
    private E3() {
    }

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    public static int s(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            // Play services throws its own SafeParcelReader.ParseException, a RuntimeException,
            // for bad headers and sizes; this stub throws IllegalArgumentException instead.
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void h(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }

    public static void r(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + size(parcel, header));
    }

    /**
     * Play services checks that the field size is 4 here and throws if it is not; this stub reads
     * the size and ignores it, and p and i do the same where Play services expects 8 and 4.
     */
    public static int o(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readInt();
    }

    public static long p(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readLong();
    }

    public static boolean i(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readInt() != 0;
    }

    public static String d(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Parcelable c(Parcel parcel, int header, Parcelable.Creator<?> creator) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Parcelable value = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static ArrayList g(Parcel parcel, int header, Parcelable.Creator<?> creator) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return value;
    }
}
