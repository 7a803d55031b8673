// Stand-in for ML Kit barcode: Barcode.Phone (number and type).
package app.scan.model;

public class ScanPhone {
    public final String number;
    public final int type;

    public ScanPhone(String number, int type) {
        this.number = number;
        this.type = type;
    }
}
