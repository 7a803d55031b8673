// Stand-in for ML Kit barcode: the seven-field results Barcode.PersonName (kind 6: formatted name,
// pronunciation, prefix, first, middle, last, suffix) and Barcode.CalendarEvent (kind 5: summary,
// description, location, organizer, status, start, end).
package app.record;

public class ScanRecord {
    public final String a, b, c, d, e;
    public final Object f, g;
    public final int kind;

    public ScanRecord(String a, String b, String c, String d, String e, Object f, Object g, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.kind = kind;
    }
}
