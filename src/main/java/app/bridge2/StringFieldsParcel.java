/*
 * Holds fourteen public mutable strings and writes them into a Parcel as one framed object, with
 * each string tagged by its own field number. The class itself only writes, and reading back goes
 * through the CREATOR built with selector 27.
 */
package app.bridge2;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelWriter;
import app.parcelable.ParcelableBase;

public final class StringFieldsParcel extends ParcelableBase
{
    public static final Parcelable.Creator<StringFieldsParcel> CREATOR = new ParcelableCreator(27);

    /**
     * No field has a default, so any string left unset is passed to writeString as null.
     */
    public String campaignId, variant, source, medium, category, title, body, subtitle, imageUrl, actionUrl, tag, label, startTime, endTime;

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        int index = ParcelWriter.beginObject(dest, 20293);
        // Field numbers run from 2 to 15 in write order, not declaration order, and number 1 is
        // never written. For example, title is 2 and campaignId is 10, so a reader must match
        // fields by number.
        ParcelWriter.writeString(dest, 2, this.title);
        ParcelWriter.writeString(dest,  3, this.body);
        ParcelWriter.writeString(dest,  4, this.subtitle);
        ParcelWriter.writeString(dest, 5, this.imageUrl);
        ParcelWriter.writeString(dest,  6, this.actionUrl);
        ParcelWriter.writeString(dest, 7, this.category);
        ParcelWriter.writeString(dest,  8, this.source);
        ParcelWriter.writeString(dest,  9, this.medium);
        ParcelWriter.writeString(dest, 10, this.campaignId);
        ParcelWriter.writeString(dest, 11, this.variant);
        ParcelWriter.writeString(dest, 12, this.tag);
        ParcelWriter.writeString(dest, 13, this.label);
        ParcelWriter.writeString(dest, 14, this.startTime);
        ParcelWriter.writeString(dest, 15, this.endTime);
        // Closes the object opened above, using the start position saved in index, and must come
        // after the last field is written.
        ParcelWriter.finishObject(dest, index);
    }
}
