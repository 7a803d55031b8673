// Stand-in for ML Kit barcode: app.bridge2.ContactInfoParcel.
package app.bridge2;

public class ContactInfoParcel {
}
