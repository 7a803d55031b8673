// Stand-in for ML Kit barcode: app.bridge2.BarcodeParcel.
package app.bridge2;

public class BarcodeParcel {
}
