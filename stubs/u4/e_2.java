// Stand-in for Play services base: the API's service interface proxy.
package u4;

import android.os.IBinder;

public class e_2 extends C4.a_2 {
    public e_2(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}
