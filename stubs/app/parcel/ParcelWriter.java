// Stand-in for Play services basement: SafeParcelWriter under the names the parcels call
// (object header, field header, String and String[] fields); hands on to L4.F3_2.
package app.parcel;

import android.os.Parcel;

import L4.F3_2;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static int beginObject(Parcel parcel, int id) {
        return F3_2.j(parcel, id);
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        return F3_2.j(parcel, id);
    }

    public static void finishObject(Parcel parcel, int start) {
        F3_2.k(parcel, start);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        F3_2.k(parcel, start);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        F3_2.l(parcel, id, size);
    }

    /**
     * A null value writes nothing here, as SafeParcelWriter does when writeNull is false; this
     * stub offers no writeNull option.
     */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = F3_2.j(parcel, id);
        parcel.writeString(value);
        F3_2.k(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value) {
        if (value == null) {
            return;
        }
        int start = F3_2.j(parcel, id);
        parcel.writeStringArray(value);
        F3_2.k(parcel, start);
    }
}
