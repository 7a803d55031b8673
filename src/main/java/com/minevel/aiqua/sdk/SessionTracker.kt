/*
 * Holds a broadcast receiver that moves session tracking (the sync alarm) onto AnalyticsHelper's
 * worker thread, where trackSession(context, false) sends the pending session count.
 */
package com.minevel.aiqua.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import campaign.AnalyticsHelper

class SessionTracker public constructor() {
    class SessionTrackReceiver : BroadcastReceiver {
        public constructor() : super()

        override fun onReceive(context: Context?, intent: Intent?) {
            // A null context is ignored because AnalyticsHelper.trackSession needs it.
            if (context == null) {
                return
            }

            AnalyticsHelper.runOnWorkerThread(Runnable {
                AnalyticsHelper.trackSession(context, false)
            })
        }
    }
}
