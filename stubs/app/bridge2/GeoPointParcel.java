// Stand-in for ML Kit barcode: app.bridge2.GeoPointParcel.
package app.bridge2;

public class GeoPointParcel {
}
