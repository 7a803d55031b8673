// Stand-in for ML Kit barcode: app.bridge2.PhoneParcel.
package app.bridge2;

public class PhoneParcel {
}
