// Stand-in for ML Kit barcode: the contact person name SafeParcelable.
package app.bridge2;

public class PersonNameParcel {
    public String formattedName;
    public String pronunciation;
    public String prefix;
    public String first;
    public String middle;
    public String last;
    public String suffix;
}
