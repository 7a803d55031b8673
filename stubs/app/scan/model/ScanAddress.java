// Stand-in for ML Kit barcode: app.scan.model.ScanAddress.
package app.scan.model;

public class ScanAddress {
}
