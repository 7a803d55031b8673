/*
 * Card creative of a sized in-app campaign: the payload handed on with a button's deep link and
 * the card itself. toJsonObject writes the keys CampaignParser.kt reads; the layout page gets this
 * JSON (Base64) through setUpCreative.
 */
package model

import org.json.JSONObject

class FbPushCreative(
    fbPushPayload: Map<String, Any?>?,
    @JvmField val fbPushCard: FbPushCard?,
) {
    @JvmField val fbPushPayload: LinkedHashMap<String, Any?>? = fbPushPayload?.let { LinkedHashMap(it) }

    fun toJsonObject(): JSONObject {
        val json = JSONObject()
        fbPushPayload?.let { json.put("fb_push_payload", JSONObject(it as Map<*, *>)) }
        fbPushCard?.let { json.put("fb_push_card", it.toJson()) }
        return json
    }
}
