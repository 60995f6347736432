/*
 * Holds a track's id and media id as a Parcelable, converting to and from the TrackIds entity by
 * copying both strings unchanged.
 */
package de.elletec.plus.ui.mobile.music.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import de.elletec.plus.functionality.music.entities.TrackIds
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
public data class TrackIdsParcel(
    val id: String,
    val mediaId: String,
) : Parcelable {

    public companion object {

        public fun fromEntity(entity: TrackIds): TrackIdsParcel {
            return TrackIdsParcel(
                id = entity.id,
                mediaId = entity.mediaId
            )
        }

    }

    public fun toEntity(): TrackIds {
        return TrackIds(
            id = id,
            mediaId = mediaId
        )
    }

}
