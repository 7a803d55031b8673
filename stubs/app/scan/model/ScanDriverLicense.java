// Stand-in for ML Kit barcode: app.scan.model.ScanDriverLicense.
package app.scan.model;

public class ScanDriverLicense {
}
