// Stand-in for ML Kit barcode: the email SafeParcelable.
package app.bridge2;

public class EmailParcel {
    public int type;
    public String address;
    public String subject;
    public String body;
}
