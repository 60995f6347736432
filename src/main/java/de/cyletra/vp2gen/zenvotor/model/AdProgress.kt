package de.cyletra.vp2gen.zenvotor.model

/**
 * Where the player is while an ad plays: the ad group, the ad in it, and whether it is playing.
 */
data class AdProgress(
    val adGroupIndex: Int,
    val adIndexInAdGroup: Int,
    val isPlaying: Boolean,
)
