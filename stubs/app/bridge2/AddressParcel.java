// Stand-in for ML Kit barcode: the postal address SafeParcelable of a contact barcode.
package app.bridge2;

public class AddressParcel {
    public int type;
    public String[] lines;
}
