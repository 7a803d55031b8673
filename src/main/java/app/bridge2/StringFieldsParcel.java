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
    public String addressZip, licenseNumber, addressCity, addressState, addressStreet, documentType, firstName, middleName, lastName, gender, issueDate, expiryDate, birthDate, issuingCountry;

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        int index = ParcelWriter.beginObject(dest, 20293);
        // Field numbers run from 2 to 15 in write order, not declaration order, and number 1 is
        // never written. For example, documentType is 2 and addressZip is 10, so a reader must match
        // fields by number.
        ParcelWriter.writeString(dest, 2, this.documentType);
        ParcelWriter.writeString(dest,  3, this.firstName);
        ParcelWriter.writeString(dest,  4, this.middleName);
        ParcelWriter.writeString(dest, 5, this.lastName);
        ParcelWriter.writeString(dest,  6, this.gender);
        ParcelWriter.writeString(dest, 7, this.addressStreet);
        ParcelWriter.writeString(dest,  8, this.addressCity);
        ParcelWriter.writeString(dest,  9, this.addressState);
        ParcelWriter.writeString(dest, 10, this.addressZip);
        ParcelWriter.writeString(dest, 11, this.licenseNumber);
        ParcelWriter.writeString(dest, 12, this.issueDate);
        ParcelWriter.writeString(dest, 13, this.expiryDate);
        ParcelWriter.writeString(dest, 14, this.birthDate);
        ParcelWriter.writeString(dest, 15, this.issuingCountry);
        // Closes the object opened above, using the start position saved in index, and must come
        // after the last field is written.
        ParcelWriter.finishObject(dest, index);
    }
}
