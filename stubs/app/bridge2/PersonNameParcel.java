// Stand-in for ML Kit barcode: app.bridge2.PersonNameParcel.
package app.bridge2;

public class PersonNameParcel {
}
