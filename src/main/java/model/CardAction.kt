/*
 * One button of a card's action bar: its look, the event tag sent on click (qgTag) and the deep
 * link it opens (url).
 */
package model

import org.json.JSONObject

class CardAction(
    @JvmField val backgroundColor: String,
    @JvmField val borderWidth: Float,
    @JvmField val borderColor: String,
    @JvmField val qgTag: String,
    @JvmField val content: Any?,
    @JvmField val url: String,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("backgroundColor", backgroundColor)
        .put("borderWidth", borderWidth.toDouble())
        .put("borderColor", borderColor)
        .put("qgTag", qgTag)
        .put("content", content)
        .put("url", url)

    override fun toString(): String = "CardAction(qgTag=$qgTag, url=$url)"
}
