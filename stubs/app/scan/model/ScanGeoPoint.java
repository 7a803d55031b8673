// Stand-in for ML Kit barcode: Barcode.GeoPoint.
package app.scan.model;

public class ScanGeoPoint {
    public final double lat;
    public final double lng;

    public ScanGeoPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
