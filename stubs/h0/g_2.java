/*
 * Stand-in for an AndroidX core/collection library class (ContextCompat.checkSelfPermission; renamed ContextCompat / LocaleListCompat / ArraySet piece).
 * ContextCompat.checkSelfPermission.
 * Only the members the calling code uses.
 */
package h0;

import android.content.Context;
import android.os.Process;

public final class g_2 {
    private g_2() {}

    /** Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int a(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
