// Stand-in for ML Kit barcode: the two-string results Barcode.Sms (kind 2: message, phone number) and
// Barcode.UrlBookmark (kind 3: title, url).
package app.scan.text;

public class ScanTextPair {
    public final int kind;
    public final String first;
    public final String second;

    public ScanTextPair(int kind, String first, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
