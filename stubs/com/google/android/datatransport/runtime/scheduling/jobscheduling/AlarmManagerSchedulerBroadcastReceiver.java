// Stand-in for Google datatransport: AlarmManagerSchedulerBroadcastReceiver (the receiver of the
// alarm-scheduled uploads; a = its request code base).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    public static int a;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
