// Stand-in for ML Kit barcode: app.scan.model.ScanDateTime.
package app.scan.model;

public class ScanDateTime {
}
