// Stand-in for ML Kit barcode: app.scan.BarcodeSource.
package app.scan;

public class BarcodeSource {
}
