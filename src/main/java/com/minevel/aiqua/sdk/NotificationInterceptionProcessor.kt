/*
 * Receives notification broadcasts and, once IntentValidator accepts them, hands the work to
 * NotificationJobIntentService. A "notification_deleted" action is rebuilt into a new intent that
 * carries only three fields. Any other intent is forwarded as it is: its action and all extras are
 * copied, and "pn" = true is added when a "deepLink" extra is present.
 */
package com.minevel.aiqua.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import bridge.IntentValidator
import core.Logger3.logger

class NotificationInterceptionProcessor : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            if (!IntentValidator.isValid(intent.action, intent.extras)) {
                return
            }
            // Deletion uses a new Bundle rather than the incoming extras, so only these three
            // fields reach the service.
            if ("notification_deleted" == intent.action) {
                val notifyData = Bundle()
                notifyData.putLong(
                    "notificationId",
                    intent.getLongExtra(
                        "notificationId",
                        281739L
                    )
                )
                // A missing Android notification id is read as 0.
                notifyData.putInt(
                    "androidNotificationId",
                    intent.getIntExtra(
                        "androidNotificationId",
                        0
                    )
                )
                // The channel id may be null when the extra is absent, and it is stored as null.
                notifyData.putString(
                    "androidNotificationChannelId",
                    intent.getStringExtra("androidNotificationChannelId")
                )
                val i: Intent = Intent(
                    context,
                    NotificationJobIntentService::class.java
                ).apply {
                    action = "notification_deleted"
                    putExtras(notifyData)
                }

                NotificationJobIntentService.enqueueIntent(context, i)
                // Returning here keeps a deletion from also going through the general forwarding
                // path below.
                return
            }

            val csDeepLink = intent.getStringExtra("deepLink")
            logger.info("deepLink: %s", csDeepLink)

            if (intent.hasExtra("deepLink")) {
                val uri = Uri.parse(csDeepLink)

                logger.info("scheme: %s, %b", uri.scheme, "notify" == uri.scheme)

                // "pn" is set on the received intent before its extras are copied, so it travels
                // to the service.
                intent.putExtra("pn", true)
            }

            val action = intent.action
            val extras = intent.extras
            val i = Intent(
                context,
                NotificationJobIntentService::class.java
            ).apply {
                action?.let { setAction(action) }
                extras?.let { putExtras(extras) }
            }

            NotificationJobIntentService.enqueueIntent(context, i)
        } catch (e: Exception) {
            // Any exception is logged and not rethrown, so a malformed broadcast does not crash
            // the receiver.
            logger.error(e, "Exception")
        }
    }
}
