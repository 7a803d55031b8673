/*
 * Body block of a card creative: background and content.
 */
package model

import org.json.JSONObject

class CardBody(
    @JvmField val background: CardBackground?,
    @JvmField val content: Any?,
) {
    fun toJson(): JSONObject = JSONObject().put("background", background?.toJson()).put("content", content)
}
