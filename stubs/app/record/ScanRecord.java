// Stand-in for ML Kit barcode: app.record.ScanRecord.
package app.record;

public class ScanRecord {
}
