/*
 * Creative Studio reference of a campaign: the interaction to load and its version.
 */
package model

data class CreativeStudio(
    @JvmField var giosgInteractionId: String = "",
    @JvmField var version: String = "",
)
