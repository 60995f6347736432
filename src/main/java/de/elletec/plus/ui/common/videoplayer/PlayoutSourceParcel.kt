/*
 * Wraps a PlayoutSource in a Parcelable copy so it can travel through Android parcels such as
 * bundles. fromEntity builds the parcel from the entity, and toPlayoutSource rebuilds the entity
 * by copying url, isVelnoDex and priority field by field.
 */
package de.elletec.plus.ui.common.videoplayer

import android.os.Parcelable
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutSource
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutSourcePriority
import kotlinx.parcelize.Parcelize

/**
 * Parcelable model class to be able to pass the parameter [de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutSource].
 */
@Parcelize
data class PlayoutSourceParcel(
    val url: String?,
    val isVelnoDex: Boolean,
    val priority: PlayoutSourcePriority?
) : Parcelable {

    /**
     * A nullable url or priority passes through unchanged, so a round trip keeps nulls as nulls.
     */
    fun toPlayoutSource(): PlayoutSource = PlayoutSource(
        url = url,
        isVelnoDex = isVelnoDex,
        priority = priority,
    )

    companion object {
        fun fromEntity(playoutSource: PlayoutSource): PlayoutSourceParcel = PlayoutSourceParcel(
            url = playoutSource.url,
            priority = playoutSource.priority,
            isVelnoDex = playoutSource.isVelnoDex,
        )
    }
}
