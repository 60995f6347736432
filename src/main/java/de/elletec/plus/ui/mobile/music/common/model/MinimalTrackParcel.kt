/*
 * Carries a minimal track across Parcelable boundaries: its ids, title, subscription and ad
 * rights, and an optional playback context. fromEntity and toEntity copy every field one to one,
 * so this parcel and MinimalTrack hold the same data.
 */
package de.elletec.plus.ui.mobile.music.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.entities.MinimalTrack
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
public data class MinimalTrackParcel(
    val id: String,
    val title: String,
    val mediaId: String,
    val trackRightsSubscription: Boolean,
    val trackRightsAds: Boolean,
    val trackContextContainerId: String?,
    val trackContextMediaType: MediaType?,
) : Parcelable {

    public companion object {

        public fun fromEntity(entity: MinimalTrack): MinimalTrackParcel {
            return MinimalTrackParcel(
                id = entity.id,
                title = entity.title,
                mediaId = entity.mediaId,
                trackRightsSubscription = entity.trackRightsSubscription,
                trackRightsAds = entity.trackRightsAds,
                trackContextContainerId = entity.trackContextContainerId,
                trackContextMediaType = entity.trackContextMediaType
            )
        }

    }

    /**
     * A new MinimalTrack field must be added to the constructor, to fromEntity and here for it to
     * survive a parcel trip.
     */
    public fun toEntity(): MinimalTrack {
        return MinimalTrack(
            id = id,
            title = title,
            mediaId = mediaId,
            trackRightsSubscription = trackRightsSubscription,
            trackRightsAds = trackRightsAds,
            trackContextContainerId = trackContextContainerId,
            trackContextMediaType = trackContextMediaType,
        )
    }

}
