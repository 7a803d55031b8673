/*
 * Holds four ints and a long and writes them to a Parcel as fields 2 to 6, inside one object
 * header. Each value is preceded by a header giving its field id and byte size.
 */
package app.bridge2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import app.parcelable.ParcelableBase;

public final class MultiFieldParcelable extends ParcelableBase {
    public static final Parcelable.Creator<MultiFieldParcelable> CREATOR = new ParcelableCreator(8);
    public int primary;
    public final int secondary;
    public final int tertiary;
    public final long timestamp;
    public final int flags;

    /**
     * The parameter order puts flags before timestamp. The write order is the reverse: timestamp
     * is field 5 and flags is field 6.
     */
    public MultiFieldParcelable(int primary, int secondary, int tertiary, int flags, long timestamp) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override 
    public final void writeToParcel(Parcel dest, int flags) {
        int property = ParcelWriter.beginObjectHeader(dest, 20293);
        int firstProperty = primary;
        // Size 4 matches the int written next; the long at field 5 uses 8.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(firstProperty);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.secondary);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.tertiary);
        ParcelWriter.writeHeader(dest, 5, 8);
        dest.writeLong(this.timestamp);
        ParcelWriter.writeHeader(dest, 6, 4);
        dest.writeInt(this.flags);
        ParcelWriter.finishObjectHeader(dest, property);
    }
}
