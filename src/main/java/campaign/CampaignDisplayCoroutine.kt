/*
 * Checks a campaign's assets before showing it, then either hands it to the display job on the
 * main thread or, when an asset is bad, reports the failure and asks the manager to match again.
 * The icon is checked for every type except ControlGroup. The hero background is checked only when
 * the creative carries one. Each bad asset sends its own failure report, so both can be reported
 * for one campaign. The rematch happens only if the manager's current campaign still has this
 * campaign's id.
 */
package campaign

import model.Campaign
import core.Logger3
import image.ImageCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CampaignDisplayCoroutine(
    private val campaign: Campaign,
    private val campaignManager: CampaignManager,
    private val eventName: String,
    private val payload: JSONObject?
) : suspend (CoroutineScope) -> Unit {
    /** Java form with a trailing continuation (unused; the coroutine is started by launch). */
    constructor(
        campaign: Campaign,
        campaignManager: CampaignManager,
        eventName: String,
        payload: JSONObject?,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
    ) : this(campaign, campaignManager, eventName, payload)

    override suspend fun invoke(scope: CoroutineScope) {
        // Set by either check below; once it is true, the display job is never started in this
        // run.
        var isInvalidUrl = false
        val type = CampaignTypeLookup.fromId(this.campaign.type)
        if (type != CampaignType.ControlGroup
            && ImageCache.instance.isValidResource(this.campaignManager.application, this.campaign.icon) == null) {
            Logger3.logger.info(
                "display campaign but invalid icon: %s",
                *arrayOf<Any?>(this.campaign.icon)
            )
            this.campaignManager.reportInAppFailure(
                this.campaign.notificationId,
                CampaignError.INVALID_CAMPAIGN_ICON,
                null
            )
            isInvalidUrl = true
        }
        val bgUrl = this.campaign.fbCreative?.fbPushCard?.hero?.background?.url
        if (bgUrl != null) {
            if (ImageCache.instance.isValidResource(this.campaignManager.application, bgUrl) == null) {
                Logger3.logger.info("display campaign but invalid image: %s", *arrayOf(bgUrl))
                this.campaignManager.reportInAppFailure(
                    this.campaign.notificationId,
                    CampaignError.INVALID_CAMPAIGN_IMAGE,
                    null
                )
                isInvalidUrl = true
            }
        }
        val currentCampaign = this.campaignManager.currentCampaign
        val matchFlag: Boolean
        if (currentCampaign == null) matchFlag = false else {
            val id = currentCampaign.notificationId
            // This local is the campaign's own id, while the constructor's eventName is passed on
            // separately to rematchAndDisplay.
            val campaignId = campaign.notificationId
            matchFlag = id == campaignId
        }
        if (isInvalidUrl) {
            // Only a campaign that is still the current one gets rematched
            if (matchFlag) {
                this.campaignManager.rematchAndDisplay(this.campaign.notificationId, this.eventName, this.payload)
            }
        } else {
            // withContext suspends this coroutine until DisplayCampaignJob has finished on the
            // main dispatcher, and the type resolved above is handed to it.
            @Suppress("UNCHECKED_CAST")
            withContext(
                Dispatchers.Main, DisplayCampaignJob(
                    this.campaign, this.eventName, this.payload,
                    this.campaignManager, type, null
                ) as suspend CoroutineScope.() -> Any?
            )
        }
    }
}
