// Stand-in for Play services measurement: the activity data of screen tracking (l builds it for an
// activity; a its id, b its class name, c its intent).
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Intent;

public final class W_2 {
    public final int a;
    public final String b;
    public final Intent c;

    public W_2(int id, String className, Intent intent) {
        this.a = id;
        this.b = className;
        this.c = intent;
    }

    public static W_2 l(Activity activity) {
        return new W_2(System.identityHashCode(activity), activity.getClass().getCanonicalName(), activity.getIntent());
    }
}
