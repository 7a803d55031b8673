// Stand-in for ML Kit barcode: app.bridge2.WifiParcel.
package app.bridge2;

public class WifiParcel {
}
