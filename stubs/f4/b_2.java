// Stand-in for Play services ads-identifier: AdvertisingIdClient.getAdvertisingIdInfo. The
// advertising-id service is not rebuilt: with no Play services on the device the answer is "no id"
// (limit ad tracking); with them, the service cannot be reached from here.
package f4;

import android.content.Context;

import java.io.IOException;

public final class b_2 {
    private b_2() {
    }

    public static a_2 a(Context context) throws IOException {
        if (m4.e_2.d.c(context, 0) == 1) {
            return new a_2(null, true);
        }
        throw new IOException("advertising id service not reachable");
    }
}
