/*
 * Main-thread step for in-app campaigns outside the campaign list. Kind 0 shows a creative pushed
 * over the CymeNia socket ("external campaign"): it is parsed like a fetched campaign and shown
 * through the in-app manager in the current activity. Kinds 1 (an event stored) and 2 (an event
 * sent and removed) come from EventBatcher and are only logged.
 */
package app.cymenia

import android.app.Activity
import app.bridge2.parseCampaign
import campaign.SettingsProvider
import core.Logger3
import lifecycle.AppLifecycleTracker
import org.json.JSONObject

class InAppCampaignTask(private val json: JSONObject, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val manager = SettingsProvider.instance?.inAppManager
                val activity: Activity? = AppLifecycleTracker.getInstance().currentActivity.get()
                if (manager == null || activity == null) {
                    Logger3.logger.debug("external campaign but no in-app manager or activity: %s", json)
                    return
                }
                try {
                    manager.displayCampaign(activity, parseCampaign(json), true, null, null)
                } catch (e: Exception) {
                    Logger3.logger.error(e, "external campaign failed: %s", json)
                }
            }
            1 -> Logger3.logger.debug("event stored: %s", json)
            else -> Logger3.logger.debug("event sent: %s", json)
        }
    }
}
