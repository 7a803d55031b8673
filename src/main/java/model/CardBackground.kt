/*
 * Background of a card block: a colour (type "Color", rgbaHex) or an image (url).
 */
package model

import org.json.JSONObject

class CardBackground(
    @JvmField val type: String,
    @JvmField val rgbaHex: String,
    @JvmField val url: String?,
) {
    fun toJson(): JSONObject = JSONObject().put("_type", type).put("rgbaHex", rgbaHex).put("url", url)
}
