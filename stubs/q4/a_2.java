// Stand-in for Play services basement: AbstractSafeParcelable (renamed).
package q4;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
