// Stand-in for ML Kit barcode: Barcode.CalendarDateTime (its raw text).
package app.scan.model;

public class ScanDateTime {
    public final String rawValue;

    public ScanDateTime(String rawValue) {
        this.rawValue = rawValue;
    }
}
