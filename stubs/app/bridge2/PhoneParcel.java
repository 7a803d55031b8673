// Stand-in for ML Kit barcode: the phone SafeParcelable.
package app.bridge2;

public class PhoneParcel {
    public int type;
    public String number;
}
