/*
 * Turns one campaign's JSON object into a Campaign. Each top-level field is read with an opt
 * getter and a default, so a missing key never fails. The nested push card, preconditions, badge
 * and creative-studio parts are then built, and their inner pieces are handed to
 * EventConditionParser, CardContentParser, TimeRangeParser and EventsParser. Only the
 * display-history cast and the preconditions block can throw. HistoryParser catches and logs those
 * failures for each entry.
 */
package app.bridge2

import app.parcel.JsonArrays
import model.Badge
import model.Campaign
import model.CardAction
import model.CardActions
import model.CardAlert
import model.CardBackground
import model.CardBody
import model.CardHero
import model.CreativeStudio
import model.FbPushCard
import model.FbPushCreative
import org.json.JSONException
import org.json.JSONObject
import precondition.Preconditions
import precondition.PreconditionsException

/**
 * Parses a campaign from its JSON form.
 */
internal fun parseCampaign(json: JSONObject): Campaign {
    // A missing id becomes -1. With an empty object, all flags are false except showOverlay and
    // sendReceipt, which default to true.
    val notificationId = json.optLong("notificationId", -1L)
    val startTime = json.optLong("startTime", 0L)
    val endTime = json.optLong("endTime", 0L)
    val messageNo = json.optLong("messageNo", 0L)
    val showOnce = json.optBoolean("showOnce", false)
    val showOverlay = json.optBoolean("showOverlay", true)
    val shown = json.optBoolean("shown", false)
    val expanded = json.optBoolean("expanded", false)
    val closePermanent = json.optBoolean("closePermanent", false)
    val badgeCloseButton = json.optBoolean("badgeCloseButton", false)
    val killOnCollapse = json.optBoolean("killOnCollapse", false)
    val sendReceipt = json.optBoolean("sendReceipt", true)
    val killOnDeepLinkClick = json.optBoolean("killOnDeepLinkClick", false)
    val creativeCloseButton = json.optBoolean("creativeCloseButton", false)
    // Both this and type default to -1 rather than 0, so an absent value stays distinct from an
    // explicit zero.
    val maxNumTimesToShow = json.optInt("maxNumTimesToShow", -1)
    val cycle = json.optInt("cycle", 0)
    val msgInterval = json.optInt("msgInterval", 0)
    val frequency = json.optInt("frequency", 0)
    val type = json.optInt("type", -1)
    val delayTime = json.optInt("delayTime", 0)
    // The JSON number is read as a double and narrowed to Float. A missing key gives 0.0f.
    val margin = json.optDouble("margin", 0.0).toFloat()
    // A missing string field yields an empty string, never null.
    val deepLink = json.optString("deepLink", "")
    val qgTag = json.optString("qgTag", "")
    val icon = json.optString("icon", "")
    val text = json.optString("text", "")
    val gravity = json.optString("gravity", "")
    val variantName = json.optString("variantName", "")
    val htmlCreative = json.optString("htmlCreative", "")
    val image = json.optString("image", "")
    val title = json.optString("title", "")
    // This is null when the key is absent; otherwise it is converted to a plain Map.
    val qgPayloadJson = json.optJSONObject("qgPayload")
    val qgPayload: Map<String, Any>? = qgPayloadJson?.let { JsonArrays.toMap(it) }
    val displayHistoryJsonArray = json.optJSONArray("displayHistory")
    val displayHistory = ArrayList<Long>().apply {
        displayHistoryJsonArray?.let { arr ->
            synchronized(arr) {
                for (i in 0 until arr.length()) {
                    // Each element must already be a boxed Long. Any other element type makes the
                    // cast throw ClassCastException, which escapes parseCampaign and drops the
                    // whole campaign.
                    add(arr.get(i) as Long)
                }
            }
        }
    }
    // A missing whenCond is replaced by an empty object, so the parser always receives a non-null
    // input.
    val whenCond = EventConditionParser.parseEventTrigger(json.optJSONObject("whenCond") ?: JSONObject())
    val fbCreativeJson = json.optJSONObject("fbCreative")
    val fbCreative: FbPushCreative? = fbCreativeJson?.let {
        val fbPushPayloadJson = it.optJSONObject("fb_push_payload")
        val fbPushPayload = fbPushPayloadJson?.let { obj ->
            JsonArrays.toMap(obj)
        }
        val fbPushCardJson = it.optJSONObject("fb_push_card")
        val fbPushCard: FbPushCard? = fbPushCardJson?.let { card ->
            val size = card.optString("size", "medium")
            val alert = card.optJSONObject("alert")?.let { a ->
                CardAlert(
                    body = a.optString("body", ""),
                    title = a.optString("title", ""),
                )
            }
            val contentInset = card.optDouble("contentInset", 10.0).toFloat()
            // The hero, body and action bar each build their own CardBackground with the same
            // defaults: type Color and #FFFFFF.
            val hero = card.optJSONObject("hero")?.let { h ->
                val background = h.optJSONObject("background")?.let { b ->
                    CardBackground(
                        type = b.optString("_type", "Color"),
                        rgbaHex = b.optString("rgbaHex", "#FFFFFF"),
                        url = JsonArrays.optStringOrNull("url", b),
                    )
                }
                val content = h.optJSONObject("content")?.let { c ->
                    CardContentParser.parse(c)
                }
                CardHero(
                    background = background,
                    content = content,
                    height = h.optDouble("height", -1.0).toFloat(),
                    contentAlign = h.optString("contentAlign", "center"),
                )
            }
            val body = card.optJSONObject("body")?.let { bd ->
                val background = bd.optJSONObject("background")?.let { b ->
                    CardBackground(
                        type = b.optString("_type", "Color"),
                        rgbaHex = b.optString("rgbaHex", "#FFFFFF"),
                        url = JsonArrays.optStringOrNull("url", b),
                    )
                }
                val content = bd.optJSONObject("content")?.let { c ->
                    CardContentParser.parse(c)
                }
                CardBody(
                    background = background,
                    content = content,
                )
            }
            val actions = card.optJSONObject("actions")?.let { act ->
                val background = act.optJSONObject("background")?.let { b ->
                    CardBackground(
                        type = b.optString("_type", "Color"),
                        rgbaHex = b.optString("rgbaHex", "#FFFFFF"),
                        url = JsonArrays.optStringOrNull("url", b),
                    )
                }
                CardActions(
                    background = background,
                    contentInset = act.optDouble("contentInset", 0.0).toFloat(),
                    style = act.optString("style", ""),
                    layoutStyle = act.optString("layoutStyle", "horizontal"),
                    topInset = act.optDouble("topInset", 0.0).toFloat(),
                    height = act.optDouble("height", 44.0).toFloat(),
                    cornerRadius = act.optDouble("cornerRadius", 0.0).toFloat(),
                    actions = JsonArrays.getJsonObjectList("actions", act).map { a ->
                        CardAction(
                            backgroundColor = a.optString("backgroundColor", "#000000"),
                            borderWidth = a.optDouble("borderWidth", 0.0).toFloat(),
                            borderColor = a.optString("borderColor", "#EEEEEE"),
                            qgTag = a.optString("qgTag", ""),
                            content = a.optJSONObject("content")?.let { c -> CardContentParser.parse(c) },
                            url = a.optString("url", ""),
                        )
                    },
                )
            }
            FbPushCard(
                size = size,
                alert = alert,
                contentInset = contentInset,
                hero = hero,
                body = body,
                actions = actions,
                version = card.optString("version", ""),
                backdropColor = card.optString("backdropColor", ""),
                cornerRadius = card.optDouble("cornerRadius", 16.0).toFloat(),
            )
        }
        FbPushCreative(
            fbPushPayload = fbPushPayload,
            fbPushCard = fbPushCard,
        )
    }
    // The preconditions block requires timeRange, excludes and includes. getJSONObject throws
    // JSONException when any of them is missing, and that exception is rewrapped as
    // PreconditionsException, failing the whole campaign.
    val preconditions: Preconditions? = json.optJSONObject("preconditions")?.let { c ->
        try {
            val timeRange = TimeRangeParser.parse(c.getJSONObject("timeRange"))
            val excludesEvents = EventsParser.parse(c.getJSONObject("excludes"))
            val includesEvents = EventsParser.parse(c.getJSONObject("includes"))
            // At least one event list must be non-empty. For example, one include event with an
            // empty excludes list is accepted, but two empty lists throw with code 0.
            if (excludesEvents.events.isEmpty() && includesEvents.events.isEmpty()) {
                throw PreconditionsException("Excludes and includes events are empty", 0)
            }
            Preconditions(
                timeRange = timeRange,
                excludesEvents = excludesEvents,
                includesEvents = includesEvents,
            )
        } catch (e: JSONException) {
            throw PreconditionsException(e)
        }
    }
    val badge = json.optJSONObject("badge")?.let { b ->
        Badge(
            align = b.optString("align", "topLeft"),
            asDeepLink = b.optBoolean("asDeepLink", false),
        )
    }
    return Campaign(
        notificationId = notificationId,
        startTime = startTime,
        endTime = endTime,
        messageNo = messageNo,
        showOnce = showOnce,
        showOverlay = showOverlay,
        shown = shown,
        expanded = expanded,
        closePermanent = closePermanent,
        badgeCloseButton = badgeCloseButton,
        killOnCollapse = killOnCollapse,
        sendReceipt = sendReceipt,
        killOnDeepLinkClick = killOnDeepLinkClick,
        creativeCloseButton = creativeCloseButton,
        maxNumTimesToShow = maxNumTimesToShow,
        cycle = cycle,
        msgInterval = msgInterval,
        frequency = frequency,
        type = type,
        delayTime = delayTime,
        margin = margin,
        deepLink = deepLink,
        qgTag = qgTag,
        icon = icon,
        text = text,
        gravity = gravity,
        variantName = variantName,
        htmlCreative = htmlCreative,
        image = image,
        title = title,
        qgPayload = qgPayload,
        displayHistory = displayHistory,
        whenCond = whenCond,
        fbCreative = fbCreative,
        preconditions = preconditions,
        badge = badge,
        creativeStudio = json.optJSONObject("creativeStudio")?.let {
            // CreativeStudio is created with its no-argument constructor and its properties are
            // assigned afterwards. Missing keys leave them as empty strings.
            CreativeStudio().apply {
                giosgInteractionId = it.optString("giosgInteractionId", "")
                version = it.optString("version", "")
            }
        },
    )
}
