/*
 * Card layout of a sized in-app creative: size ("small", "medium" or "large"), alert, hero, body
 * and action bar, plus the card's insets, colours and corner radius.
 */
package model

import org.json.JSONObject

class FbPushCard(
    @JvmField val size: String,
    @JvmField val alert: CardAlert?,
    @JvmField val contentInset: Float,
    @JvmField val hero: CardHero?,
    @JvmField val body: CardBody?,
    @JvmField val actions: CardActions?,
    @JvmField val version: String,
    @JvmField val backdropColor: String,
    @JvmField val cornerRadius: Float,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("size", size)
        .put("alert", alert?.toJson())
        .put("contentInset", contentInset.toDouble())
        .put("hero", hero?.toJson())
        .put("body", body?.toJson())
        .put("actions", actions?.toJson())
        .put("version", version)
        .put("backdropColor", backdropColor)
        .put("cornerRadius", cornerRadius.toDouble())
}
