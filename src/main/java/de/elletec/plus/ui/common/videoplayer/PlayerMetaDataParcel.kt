/*
 * Wraps the player metadata entity so that it can travel through Android parcels. All six fields
 * are copied one to one in both directions, and the nullable ones are passed through unchanged.
 */
package de.elletec.plus.ui.common.videoplayer

import android.os.Parcelable
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerMetaData
import kotlinx.parcelize.Parcelize

/**
 * A Parcelable wrapper for [PlayerMetaData].
 */
@Parcelize
data class PlayerMetaDataParcel(
    val title: String,
    val format: String?,
    val ageRating: Int,
    val nextEpisodeId: String?,
    val duration: Int,
    val station: String?,
) : Parcelable {

    /**
     * Convert to [PlayerMetaData]
     */
    fun toPlayerMetaData(): PlayerMetaData =
        PlayerMetaData(
            title = title,
            format = format,
            ageRating = ageRating,
            nextEpisodeId = nextEpisodeId,
            duration = duration,
            station = station,
        )

    /**
     * fromEntity is the inverse of toPlayerMetaData. A round trip gives back the same title,
     * format, ageRating, nextEpisodeId, duration and station values.
     */
    companion object {
        /**
         * Converts [PlayerMetaData] to [PlayerMetaDataParcel]
         */
        fun fromEntity(playerMetaData: PlayerMetaData) = PlayerMetaDataParcel(
            title = playerMetaData.title,
            format = playerMetaData.format,
            ageRating = playerMetaData.ageRating,
            nextEpisodeId = playerMetaData.nextEpisodeId,
            duration = playerMetaData.duration,
            station = playerMetaData.station,
        )
    }
}
