/*
 * Carries a PlayoutVariant through Android parcels as a Parcelable, converting its nested licenses
 * and sources through their own parcel types in both directions.
 */
package de.elletec.plus.ui.common.videoplayer

import android.os.Parcelable
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutVariant
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayoutVariantParcel(
    val licenses: List<PlayoutLicenseParcel>,
    val sources: List<PlayoutSourceParcel>?,
    val type: String,
    val videoUrl: String
) : Parcelable {

    /**
     * Sources stay null when absent rather than becoming an empty list, so the entity gets back
     * the same null it started with; licenses are non-null and are always mapped element by
     * element.
     */
    fun toPlayoutVariant(): PlayoutVariant = PlayoutVariant(
        licenses = licenses.map { it.toPlayoutLicense() },
        sources = sources?.map(PlayoutSourceParcel::toPlayoutSource),
        type = type,
        videoUrl = videoUrl,
    )

    companion object {
        // Arguments are named, so their order here need not match the constructor.
        fun fromEntity(playoutVariant: PlayoutVariant): PlayoutVariantParcel = PlayoutVariantParcel(
            type = playoutVariant.type,
            videoUrl = playoutVariant.videoUrl,
            sources = playoutVariant.sources?.map(PlayoutSourceParcel::fromEntity),
            licenses = playoutVariant.licenses.map(PlayoutLicenseParcel::fromEntity),
        )
    }
}
