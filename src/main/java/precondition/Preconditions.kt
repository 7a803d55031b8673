/*
 * In-app display preconditions over the logged-event history: within the time range before now,
 * none of the excluded events and (when listed) one of the included events must have happened.
 */
package precondition

import org.json.JSONObject

class Preconditions(
    @JvmField val timeRange: TimeRange,
    @JvmField val excludesEvents: EventFilter,
    @JvmField val includesEvents: EventFilter,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("timeRange", timeRange.toJson())
        .put("excludes", excludesEvents.toJson())
        .put("includes", includesEvents.toJson())
}

/** How far back the preconditions look: amount units before now. */
class TimeRange(
    @JvmField val unit: RangeUnit,
    @JvmField val amount: Int,
) {
    enum class RangeUnit { Minute, Hour }

    fun toJson(): JSONObject = JSONObject().put("unit", unit.name).put("amount", amount)
}
