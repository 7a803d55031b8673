// Stand-in for ML Kit barcode: the geo point SafeParcelable.
package app.bridge2;

public class GeoPointParcel {
    public double lat;
    public double lng;
}
