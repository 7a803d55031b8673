/*
 * One parsed in-app campaign: display rules (time window, caps, interval, trigger, preconditions),
 * layout and creative for the renderers, and the display history. CampaignParser.kt fills the
 * constructor; toJson writes the same keys back so that HistoryParser reads a stored campaign
 * again. The members below the constructor have no source in the campaign JSON and start from
 * their defaults.
 */
package model

import org.json.JSONArray
import org.json.JSONObject
import precondition.Preconditions

/**
 * Being a data class, equals, hashCode, copy and toString cover only the constructor values, so
 * two campaigns that differ only in the fields declared in the body compare equal, and copy()
 * resets those fields to their defaults.
 */
data class Campaign(
    @JvmField var notificationId: Long,
    @JvmField var startTime: Long,
    @JvmField var endTime: Long,
    @JvmField var messageNo: Long,
    @JvmField var showOnce: Boolean,
    @JvmField var showOverlay: Boolean,
    @JvmField var shown: Boolean,
    @JvmField var expanded: Boolean,
    @JvmField var closePermanent: Boolean,
    @JvmField var badgeCloseButton: Boolean,
    @JvmField var killOnCollapse: Boolean,
    @JvmField var sendReceipt: Boolean,
    @JvmField var killOnDeepLinkClick: Boolean,
    @JvmField var creativeCloseButton: Boolean,
    @JvmField var maxNumTimesToShow: Int,
    @JvmField var cycle: Int,
    @JvmField var msgInterval: Int,
    @JvmField var frequency: Int,
    @JvmField var type: Int,
    @JvmField var delayTime: Int,
    @JvmField var margin: Float,
    @JvmField var deepLink: String,
    @JvmField var qgTag: String,
    @JvmField var icon: String,
    @JvmField var text: String,
    @JvmField var gravity: String,
    @JvmField var variantName: String,
    @JvmField var htmlCreative: String,
    @JvmField var image: String,
    @JvmField var title: String,
    @JvmField var qgPayload: Map<String, Any>?,
    @JvmField var displayHistory: ArrayList<Long>,
    @JvmField var whenCond: EventTrigger?,
    @JvmField var fbCreative: FbPushCreative?,
    @JvmField var preconditions: Preconditions?,
    @JvmField var badge: Badge?,
    @JvmField var creativeStudio: CreativeStudio?,
) {
    /**
     * toJson writes none of the fields from here to customInAppData, so they are missing from its
     * output and anything rebuilt from that JSON starts them from these defaults again.
     */
    @JvmField var revision: Long = 0L
    @JvmField var displayImmediately: Boolean = false
    @JvmField var notifyOnCollapse: Boolean = false
    @JvmField var expandStatus: Int = 0
    @JvmField var creativeOption: String? = null
    @JvmField var hasCustomButton: Boolean = false
    @JvmField var isDismissable: Boolean = false
    @JvmField var hasHeaderView: Boolean = false
    @JvmField var pendingCollapse: Boolean = false
    @JvmField var customInAppData: String? = null

    /** True once endTime (seconds, as CampaignManager compares it) has passed. */
    val expired: Boolean
        get() = endTime < System.currentTimeMillis() / 1000L

    /**
     * Every constructor value that cannot be null is written under its own name. The six nullable
     * parts are written only when set, so their keys are absent rather than holding JSON null.
     */
    fun toJson(): JSONObject {
        // Each put returns the same JSONObject, which lets the calls chain. margin is widened to
        // Double first, so a value such as 0.1f is stored as 0.10000000149011612, not 0.1.
        val json = JSONObject()
            .put("notificationId", notificationId)
            .put("startTime", startTime)
            .put("endTime", endTime)
            .put("messageNo", messageNo)
            .put("showOnce", showOnce)
            .put("showOverlay", showOverlay)
            .put("shown", shown)
            .put("expanded", expanded)
            .put("closePermanent", closePermanent)
            .put("badgeCloseButton", badgeCloseButton)
            .put("killOnCollapse", killOnCollapse)
            .put("sendReceipt", sendReceipt)
            .put("killOnDeepLinkClick", killOnDeepLinkClick)
            .put("creativeCloseButton", creativeCloseButton)
            .put("maxNumTimesToShow", maxNumTimesToShow)
            .put("cycle", cycle)
            .put("msgInterval", msgInterval)
            .put("frequency", frequency)
            .put("type", type)
            .put("delayTime", delayTime)
            .put("margin", margin.toDouble())
            .put("deepLink", deepLink)
            .put("qgTag", qgTag)
            .put("icon", icon)
            .put("text", text)
            .put("gravity", gravity)
            .put("variantName", variantName)
            .put("htmlCreative", htmlCreative)
            .put("image", image)
            .put("title", title)
            .put("displayHistory", JSONArray(displayHistory))
        // JSONObject(map) turns the payload map into a nested object under "qgPayload".
        qgPayload?.let { json.put("qgPayload", JSONObject(it)) }
        // whenCond, fbCreative and preconditions each serialise themselves through their own
        // toJson method, and any JSONException they throw passes out of this method.
        whenCond?.let { json.put("whenCond", it.toJson()) }
        fbCreative?.let { json.put("fbCreative", it.toJsonObject()) }
        preconditions?.let { json.put("preconditions", it.toJson()) }
        // badge has no serialiser of its own, so only its align and asDeepLink values are written
        // here.
        badge?.let { json.put("badge", JSONObject().put("align", it.align).put("asDeepLink", it.asDeepLink)) }
        creativeStudio?.let {
            // Both creativeStudio values default to empty strings, so an unfilled CreativeStudio
            // is still written with two empty keys.
            json.put("creativeStudio", JSONObject().put("giosgInteractionId", it.giosgInteractionId).put("version", it.version))
        }
        return json
    }
}
