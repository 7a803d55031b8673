// Stand-in for ML Kit barcode: the wifi SafeParcelable.
package app.bridge2;

public class WifiParcel {
    public String ssid;
    public String password;
    public int encryptionType;
}
