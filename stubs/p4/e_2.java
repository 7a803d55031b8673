// Stand-in for Play services base: BaseGmsClient (t = the connected service interface).
package p4;

import android.os.IInterface;

public abstract class e_2 {
    public abstract IInterface t();
}
