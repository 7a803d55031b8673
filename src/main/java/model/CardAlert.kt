/*
 * Alert texts of a card creative.
 */
package model

class CardAlert(
    @JvmField val body: String,
    @JvmField val title: String,
) {
    fun toJson(): org.json.JSONObject = org.json.JSONObject().put("body", body).put("title", title)
}
