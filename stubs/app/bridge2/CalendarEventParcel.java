// Stand-in for ML Kit barcode: app.bridge2.CalendarEventParcel.
package app.bridge2;

public class CalendarEventParcel {
}
