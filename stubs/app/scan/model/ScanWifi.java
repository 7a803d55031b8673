// Stand-in for ML Kit barcode: app.scan.model.ScanWifi.
package app.scan.model;

public class ScanWifi {
}
