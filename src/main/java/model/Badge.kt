/*
 * Floating badge settings of a campaign: the corner it sits in ("topLeft" or "topRight", rewritten
 * when the user drags it across) and whether it acts as a deep link.
 */
package model

class Badge(
    @JvmField var align: String,
    @JvmField var asDeepLink: Boolean,
)
