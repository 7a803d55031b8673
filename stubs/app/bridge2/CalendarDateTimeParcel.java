// Stand-in for ML Kit barcode: app.bridge2.CalendarDateTimeParcel.
package app.bridge2;

public class CalendarDateTimeParcel {
}
