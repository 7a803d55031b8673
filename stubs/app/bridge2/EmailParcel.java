// Stand-in for ML Kit barcode: app.bridge2.EmailParcel.
package app.bridge2;

public class EmailParcel {
}
