package de.elletec.plus.ui.common.videoplayer

import android.os.Parcelable
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import kotlinx.parcelize.Parcelize

/**
 * A Parcelable wrapper for [PlayerConfig]
 */
@Parcelize
data class PlayerConfigParcel(
    val id: String,
    val playoutVariants: List<PlayoutVariantParcel>,
    val adSlots: List<AdvertisingSlotParcel>,
    val liveStreamQueryParameters: Map<String, String?>,
) : Parcelable {

    /**
     * Inverse of fromEntity: each nested parcel is turned back into its entity in list order. The
     * query parameter map is passed through as is.
     */
    fun toPlayerConfig() =
        PlayerConfig(
            id = id,
            playoutVariants = playoutVariants.map { it.toPlayoutVariant() },
            adSlots = adSlots.map(AdvertisingSlotParcel::toEntity),
            liveStreamQueryParameters = liveStreamQueryParameters,
        )

    companion object {
        // Builds the Parcelable form of a config. Every playout variant and ad slot is wrapped one
        // by one (null entries are left out), so empty lists stay empty.
        fun fromEntity(entity: PlayerConfig): PlayerConfigParcel {
            return PlayerConfigParcel(
                id = entity.id,
                playoutVariants = entity.playoutVariants.filterNotNull().map { PlayoutVariantParcel.fromEntity(it) },
                adSlots = entity.adSlots.filterNotNull().map { AdvertisingSlotParcel.fromEntity(it) },
                liveStreamQueryParameters = entity.liveStreamQueryParameters,
            )
        }
    }
}
