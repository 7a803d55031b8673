/*
 * Holds a broadcast receiver that moves session tracking onto AnalyticsHelper's worker thread,
 * passing the received intent through unchanged, possibly null.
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
            // A null context is ignored because AnalyticsHelper.getInstance needs it.
            if (context == null) {
                return
            }

            AnalyticsHelper.runOnWorkerThread(Runnable {
                AnalyticsHelper.getInstance(context).trackSessionOnWorker(
                    intent
                )
            })
        }
    }
}
