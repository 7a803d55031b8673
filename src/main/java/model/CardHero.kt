/*
 * Hero block of a card creative: background, content (the JSON kept by CardContentParser), height
 * and content alignment.
 */
package model

import org.json.JSONObject

class CardHero(
    @JvmField val background: CardBackground?,
    @JvmField val content: Any?,
    @JvmField val height: Float,
    @JvmField val contentAlign: String,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("background", background?.toJson())
        .put("content", content)
        .put("height", height.toDouble())
        .put("contentAlign", contentAlign)
}
