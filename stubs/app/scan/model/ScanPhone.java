// Stand-in for ML Kit barcode: app.scan.model.ScanPhone.
package app.scan.model;

public class ScanPhone {
}
