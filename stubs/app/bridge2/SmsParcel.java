// Stand-in for ML Kit barcode: app.bridge2.SmsParcel.
package app.bridge2;

public class SmsParcel {
}
