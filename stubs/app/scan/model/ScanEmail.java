// Stand-in for ML Kit barcode: app.scan.model.ScanEmail.
package app.scan.model;

public class ScanEmail {
}
