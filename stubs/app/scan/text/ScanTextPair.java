// Stand-in for ML Kit barcode: app.scan.text.ScanTextPair.
package app.scan.text;

public class ScanTextPair {
}
