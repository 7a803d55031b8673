// Stand-in for ML Kit barcode: the SMS SafeParcelable.
package app.bridge2;

public class SmsParcel {
    public String message;
    public String phoneNumber;
}
