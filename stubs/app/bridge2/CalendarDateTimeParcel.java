// Stand-in for ML Kit barcode: the calendar date-time SafeParcelable (its raw text).
package app.bridge2;

public class CalendarDateTimeParcel {
    public String rawValue;
}
