/*
 * Acts as a trampoline activity: it checks the incoming intent with IntentValidator, marks intents
 * that carry a "deepLink" extra with "pn" = true, and forwards the action and all extras to
 * NotificationJobIntentService. It always finishes itself, whether the intent is rejected,
 * forwarded or throws.
 */
package com.minevel.aiqua.sdk

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import bridge.IntentValidator
import core.Logger3.logger

class NotificationInterceptionActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            if (!IntentValidator.isValid(intent.action, intent.extras)) {
                return
            }

            val csDeepLink = intent.getStringExtra("deepLink")
            logger.info("deepLink: %s", csDeepLink)

            if (intent.hasExtra("deepLink")) {
                val uri = Uri.parse(csDeepLink)

                logger.info("scheme: %s, %b", uri.scheme, "notify" == uri.scheme)

                // The flag is written to this activity's own intent before its extras are read
                // below, so the forwarded copy carries "pn".
                intent.putExtra("pn", true)
            }

            val action = intent.action
            val extras = intent.extras
            val i = Intent(this, NotificationJobIntentService::class.java).apply {
                action?.let { setAction(action) }
                extras?.let { putExtras(extras) }
            }

            NotificationJobIntentService.enqueueIntent(this, i)
        } catch (e: Exception) {
            logger.error(e, "Exception")
        } finally {
            // Running finish() in finally closes the activity even after an early return for an
            // invalid intent or an exception.
            finish()
        }
    }
}
