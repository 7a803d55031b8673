// Stand-in for ML Kit barcode: Barcode.WiFi (encryption type, SSID, password).
package app.scan.model;

public class ScanWifi {
    public final int encryptionType;
    public final String ssid;
    public final String password;

    public ScanWifi(int encryptionType, String ssid, String password) {
        this.encryptionType = encryptionType;
        this.ssid = ssid;
        this.password = password;
    }
}
