// Stand-in for Play services measurement: the task that records the referrer an activity was
// started with (fresh start or restore, the referral URI, its source "gs"/"auto", the referrer
// query parameter).
package tracking;

import android.net.Uri;
import android.util.Log;

public class ReferrerTask implements Runnable {
    private final Object owner;
    private final boolean fresh;
    private final Uri uri;
    private final String source;
    private final String referrer;

    public ReferrerTask(Object owner, boolean fresh, Uri uri, String source, String referrer) {
        this.owner = owner;
        this.fresh = fresh;
        this.uri = uri;
        this.source = source;
        this.referrer = referrer;
    }

    @Override
    public void run() {
        if (referrer != null && Log.isLoggable("FA", Log.VERBOSE)) {
            Log.v("FA", "Activity created with referrer: " + referrer + ", source: " + source + ", fresh: " + fresh + ", uri: " + uri);
        }
    }
}
