package tv.zenvotor.smartclientcore

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

@Generated
data class PublicAdSlot(
    val currentClip: Number,
    val currentCommercial: Number,
    val totalClips: Number,
    val totalCommercials: Number,
    val totalPlayableClips: Number,
    val totalPlayableCommercials: Number,
    val totalCommercialsDuration: Number,
    val totalCommercialsCurrentTime: Number
) : JSONConvertible {
    override fun toJSON(): String = super<JSONConvertible>.toJSON()

}
