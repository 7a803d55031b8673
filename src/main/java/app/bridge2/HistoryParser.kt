/*
 * Rebuilds the campaign history from either stored shape: an object whose keys are notification
 * ids, or an array of campaign objects. Every entry is parsed with parseCampaign into a
 * LinkedHashMap, which keeps the stored order. A failing entry is logged and skipped rather than
 * aborting the load.
 */
package app.bridge2

import core.Logger3.logger as Logger3
import model.Campaign
import org.json.JSONArray
import org.json.JSONObject
import java.util.LinkedHashMap

/**
 * Parses stored campaigns from a JSON object whose keys are notification ids.
 * Entries that fail to parse are logged and skipped.
 */
internal fun parseHistoryObject(obj: JSONObject): LinkedHashMap<Long, Campaign> {
    val campaigns = LinkedHashMap<Long, Campaign>()
    try {
        // The outer catch covers a failure while iterating the keys, so partial results are still
        // returned.
        for (key in obj.keys()) {
            try {
                val campaignJSON = obj.getJSONObject(key)
                val campaign = parseCampaign(campaignJSON)
                // The map key comes from the JSON key, not the campaign's notificationId field. A
                // non-numeric key throws NumberFormatException and skips that entry.
                campaigns[key.toLong()] = campaign
            } catch (t: Throwable) {
                Logger3.e(t, "Load history campaigns from JSONObject failed.")
            }
        }
    } catch (t: Throwable) {
        Logger3.e(t, "Load history campaigns from JSONObject failed.")
    }
    return campaigns
}

/**
 * Parses stored campaigns from a JSON array, keyed by each campaign's notification id.
 * Entries that fail to parse are logged and skipped.
 */
internal fun parseHistoryArray(historyArr: JSONArray): LinkedHashMap<Long, Campaign> {
    val campaigns = LinkedHashMap<Long, Campaign>()
    for (i in 0 until historyArr.length()) {
        try {
            val campaignJSON = historyArr.getJSONObject(i)
            val campaign = parseCampaign(campaignJSON)
            // Here the id must be present, because getLong throws when it is absent, even though
            // parseCampaign would default it to -1. With duplicate ids, the later campaign
            // replaces the earlier one but keeps the first position in the map.
            campaigns[campaignJSON.getLong("notificationId")] = campaign
        } catch (t: Throwable) {
            Logger3.e(t, "Load history campaigns from JSONArray failed.")
        }
    }
    return campaigns
}
