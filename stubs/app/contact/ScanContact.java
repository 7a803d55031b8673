// Stand-in for ML Kit barcode: Barcode.ContactInfo.
package app.contact;

import app.record.ScanRecord;
import java.util.List;

/**
 * Holds the seven contact parts exactly as passed, with no checks or copies.
 */
public class ScanContact {
    public final ScanRecord name;
    public final String organization;
    public final String title;
    public final List phones;
    public final List emails;
    public final List urls;
    public final List addresses;

    public ScanContact(ScanRecord name, String organization, String title, List phones, List emails, List urls, List addresses) {
        this.name = name;
        this.organization = organization;
        this.title = title;
        this.phones = phones;
        this.emails = emails;
        this.urls = urls;
        this.addresses = addresses;
    }
}
