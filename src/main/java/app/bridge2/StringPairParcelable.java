/*
 * Carries two strings across a Parcel. writeToParcel frames them in an object header, with first
 * under field id 2 and second under field id 3. CREATOR builds instances back from a Parcel.
 */
package app.bridge2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import app.parcelable.ParcelableBase;

public final class StringPairParcelable extends ParcelableBase {
    public static final Parcelable.Creator<StringPairParcelable> CREATOR;
    public String first;
    public String second;

    static {
        CREATOR = new ParcelableCreator(5);
    }

    @Override 
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here is passed to finishObjectHeader once both fields are written,
        // which closes the frame.
        int property = ParcelWriter.beginObjectHeader(dest, 20293);
        String firstProp = first;
        ParcelWriter.writeString(dest, 2, firstProp);

        String secondProp = second;
        ParcelWriter.writeString(dest, 3, secondProp);
        ParcelWriter.finishObjectHeader(dest, property);
    }
}
