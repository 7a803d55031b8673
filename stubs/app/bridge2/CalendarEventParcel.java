// Stand-in for ML Kit barcode: the calendar event SafeParcelable.
package app.bridge2;

public class CalendarEventParcel {
    public String summary;
    public String description;
    public String location;
    public String organizer;
    public String status;
    public CalendarDateTimeParcel start;
    public CalendarDateTimeParcel end;
}
