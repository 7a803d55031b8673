// Stand-in for ML Kit barcode: app.scan.model.ScanGeoPoint.
package app.scan.model;

public class ScanGeoPoint {
}
