// Stand-in for ML Kit barcode: app.bridge2.AddressParcel.
package app.bridge2;

public class AddressParcel {
}
