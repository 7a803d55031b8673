// Stand-in for Play services base: the API request SafeParcelable (its fields written as a bundle).
package u4;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class a_2 implements Parcelable {
    public final Bundle fields;

    public a_2(Bundle fields) {
        this.fields = fields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(fields);
    }
}
