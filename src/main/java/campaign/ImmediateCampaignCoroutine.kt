/*
 * Runs an immediate campaign in two steps: it waits for CacheCampaignIconJob to finish on the IO
 * dispatcher, then asks the manager to match and display under the aiq_immediate_campaign event
 * with a display=immediately payload.
 */
package campaign

import model.Campaign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ImmediateCampaignCoroutine (
    private val campaignManager: CampaignManager,
    private val campaign: Campaign
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        withContext(
            Dispatchers.IO, CacheCampaignIconJob(
                this.campaignManager, this.campaign, null
            ) as suspend CoroutineScope.() -> Any?
        )
        this.campaignManager.matchAndDisplay(
            "aiq_immediate_campaign",
            JSONObject().put("display", "immediately"),
            null
        )
    }
}
