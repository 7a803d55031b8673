// Stand-in for ML Kit barcode: app.contact.ScanContact.
package app.contact;

public class ScanContact {
}
