/*
 * Action bar of a card creative: its look and the buttons in order.
 */
package model

import org.json.JSONArray
import org.json.JSONObject

/**
 * The float values are widened to double in toJson. A missing background makes put drop the
 * "background" key.
 */
class CardActions(
    @JvmField val background: CardBackground?,
    @JvmField val contentInset: Float,
    @JvmField val style: String,
    @JvmField val layoutStyle: String,
    @JvmField val topInset: Float,
    @JvmField val height: Float,
    @JvmField val cornerRadius: Float,
    @JvmField val actions: List<CardAction>,
) {
    /**
     * The actions keep their list order in the array, and each one is written by
     * CardAction.toJson.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("background", background?.toJson())
        .put("contentInset", contentInset.toDouble())
        .put("style", style)
        .put("layoutStyle", layoutStyle)
        .put("topInset", topInset.toDouble())
        .put("height", height.toDouble())
        .put("cornerRadius", cornerRadius.toDouble())
        .put("actions", JSONArray(actions.map { it.toJson() }))
}
