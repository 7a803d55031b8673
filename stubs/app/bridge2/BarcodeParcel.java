// Stand-in for ML Kit barcode: the barcode SafeParcelable (format, values, corner points and the typed payloads).
package app.bridge2;

import android.graphics.Point;

public class BarcodeParcel {
    public int format;
    public String rawValue;
    public byte[] rawBytes;
    public Point[] cornerPoints;
    public String displayValue;
    public int valueType;
    public EmailParcel email;
    public PhoneParcel phone;
    public SmsParcel sms;
    public WifiParcel wifi;
    public StringPairParcelable url;
    public GeoPointParcel geoPoint;
    public CalendarEventParcel calendarEvent;
    public ContactInfoParcel contactInfo;
    public StringFieldsParcel driverLicense;
}
