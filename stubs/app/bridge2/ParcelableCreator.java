// Stand-in for Play services basement: the merged SafeParcelable Creator of the app.bridge2
// parcels, one per selector (5 StringPairParcelable, 8 MultiFieldParcelable, 13 IntArrayParcel,
// 16 ConfigParcel, 27 StringFieldsParcel); it reads back the fields their writeToParcel writes.
package app.bridge2;

import android.os.Parcel;
import android.os.Parcelable;

import L4.E3;

public final class ParcelableCreator implements Parcelable.Creator {
    public final int selector;

    public ParcelableCreator(int selector) {
        this.selector = selector;
    }

    private static String[] readStringArray(Parcel parcel, int header) {
        int size = (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] value = parcel.createStringArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = E3.s(parcel);
        switch (selector) {
            case 5: {
                StringPairParcelable result = new StringPairParcelable();
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: result.first = E3.d(parcel, header); break;
                        case 3: result.second = E3.d(parcel, header); break;
                        default: E3.r(parcel, header); break;
                    }
                }
                E3.h(parcel, end);
                return result;
            }
            case 8: {
                int primary = 0, secondary = 0, tertiary = 0, flags = 0;
                long timestamp = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: primary = E3.o(parcel, header); break;
                        case 3: secondary = E3.o(parcel, header); break;
                        case 4: tertiary = E3.o(parcel, header); break;
                        case 5: timestamp = E3.p(parcel, header); break;
                        case 6: flags = E3.o(parcel, header); break;
                        default: E3.r(parcel, header); break;
                    }
                }
                E3.h(parcel, end);
                return new MultiFieldParcelable(primary, secondary, tertiary, flags, timestamp);
            }
            case 13: {
                int flags = 0;
                String[] names = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: flags = E3.o(parcel, header); break;
                        case 2: names = readStringArray(parcel, header); break;
                        default: E3.r(parcel, header); break;
                    }
                }
                E3.h(parcel, end);
                return new IntArrayParcel(flags, names);
            }
            case 16: {
                int[] ints = new int[6];
                boolean enabled = false;
                String label = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id >= 1 && id <= 6) {
                        ints[id - 1] = E3.o(parcel, header);
                    } else if (id == 7) {
                        enabled = E3.i(parcel, header);
                    } else if (id == 8) {
                        label = E3.d(parcel, header);
                    } else {
                        E3.r(parcel, header);
                    }
                }
                E3.h(parcel, end);
                return new ConfigParcel(ints[0], ints[1], ints[2], ints[3], ints[4], ints[5], enabled, label);
            }
            default: {
                StringFieldsParcel result = new StringFieldsParcel();
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: result.documentType = E3.d(parcel, header); break;
                        case 3: result.firstName = E3.d(parcel, header); break;
                        case 4: result.middleName = E3.d(parcel, header); break;
                        case 5: result.lastName = E3.d(parcel, header); break;
                        case 6: result.gender = E3.d(parcel, header); break;
                        case 7: result.addressStreet = E3.d(parcel, header); break;
                        case 8: result.addressCity = E3.d(parcel, header); break;
                        case 9: result.addressState = E3.d(parcel, header); break;
                        case 10: result.addressZip = E3.d(parcel, header); break;
                        case 11: result.licenseNumber = E3.d(parcel, header); break;
                        case 12: result.issueDate = E3.d(parcel, header); break;
                        case 13: result.expiryDate = E3.d(parcel, header); break;
                        case 14: result.birthDate = E3.d(parcel, header); break;
                        case 15: result.issuingCountry = E3.d(parcel, header); break;
                        default: E3.r(parcel, header); break;
                    }
                }
                E3.h(parcel, end);
                return result;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (selector) {
            case 5: return new StringPairParcelable[size];
            case 8: return new MultiFieldParcelable[size];
            case 13: return new IntArrayParcel[size];
            case 16: return new ConfigParcel[size];
            default: return new StringFieldsParcel[size];
        }
    }
}
