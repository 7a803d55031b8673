/*
 * Immutable pair of an int and a string array, written to a Parcel as a framed object with field 1
 * for the int and field 2 for the array.
 */
package app.bridge2;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelWriter;
import app.parcelable.ParcelableBase;

public final class IntArrayParcel extends ParcelableBase
{
    public static final Parcelable.Creator<IntArrayParcel> CREATOR = new ParcelableCreator(13);

    public final int flags;
    public final String[] names;

    public IntArrayParcel(int flags, String[] names)
    {
        super();
        this.flags = flags;
        this.names = names;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        int index = ParcelWriter.beginObject(dest, 20293);
        int fieldId = 1;
        // The header declares a 4-byte payload for the single writeInt that follows. this.flags is
        // the stored field, not the flags parameter that shadows its name.
        ParcelWriter.writeHeader(dest, fieldId, 4);
        dest.writeInt(this.flags);
        ParcelWriter.writeStringArray(dest, 2, this.names);
        ParcelWriter.finishObject(dest, index);
    }
}
