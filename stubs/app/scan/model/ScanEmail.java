// Stand-in for ML Kit barcode: Barcode.Email (type, address, subject, body).
package app.scan.model;

public class ScanEmail {
    public final int type;
    public final String address;
    public final String subject;
    public final String body;

    public ScanEmail(int type, String address, String subject, String body) {
        this.type = type;
        this.address = address;
        this.subject = subject;
        this.body = body;
    }
}
