// Stand-in for Play services ads-identifier: AdvertisingIdClient under its real name, with its Info
// (the id and whether ad tracking is limited). The advertising-id service is not rebuilt: with no
// Play services on the device the answer is "no id" (limit ad tracking); with them, the service
// cannot be reached from here.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        if (m4.e_2.d.c(context, 0) == 1) {
            return new Info(null, true);
        }
        throw new IOException("advertising id service not reachable");
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
