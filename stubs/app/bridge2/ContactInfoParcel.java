// Stand-in for ML Kit barcode: the contact info SafeParcelable.
package app.bridge2;

public class ContactInfoParcel {
    public PersonNameParcel name;
    public String organization;
    public String title;
    public PhoneParcel[] phones;
    public EmailParcel[] emails;
    public String[] urls;
    public AddressParcel[] addresses;
}
