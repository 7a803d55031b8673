// Stand-in for ML Kit barcode: Barcode.Address (type and address lines).
package app.scan.model;

public class ScanAddress {
    public final int type;
    public final String[] lines;

    public ScanAddress(int type, String[] lines) {
        this.type = type;
        this.lines = lines;
    }
}
