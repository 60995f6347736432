/*
 * Makes the track variant of the context-menu parameters parcelable by converting it to and from
 * the domain entity field by field. fromEntity builds the parcel from an entity, and toEntity
 * rebuilds the entity. The nested track, album and artist values go through their own parcel
 * types' conversions, while the source, image URL, flags and index are copied as they are.
 */
package de.elletec.plus.ui.mobile.music.contextmenu.model

import android.os.Parcel
import android.os.Parcelable
import de.elletec.plus.functionality.music.entities.ContextMenuParams
import de.elletec.plus.functionality.music.entities.ContextMenuSource
import de.elletec.plus.ui.mobile.music.common.model.IdWithTitleParcel
import de.elletec.plus.ui.mobile.music.common.model.MinimalTrackParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ContextMenuParamsTrackParcel(
    private val track: MinimalTrackParcel,
    private val source: ContextMenuSource,
    private val album: IdWithTitleParcel?,
    private val artists: List<IdWithTitleParcel>,
    private val imageUrl: String?,
    private val isFavorite: Boolean,
    private val isDeezerFlow: Boolean,
    private val index: Int?
) : ContextMenuParamsSealedParcel {
    override fun toEntity(): ContextMenuParams.ContextMenuParamsTrack {
        return ContextMenuParams.ContextMenuParamsTrack(
            track = track.toEntity(),
            source = source,
            album = album?.toEntity(),
            artists = artists.map { artist -> artist.toEntity() },
            imageUrl = imageUrl,
            isFavorite = isFavorite,
            isDeezerFlow = isDeezerFlow,
            index = index,
        )
    }

    internal companion object {
        fun fromEntity(entity: ContextMenuParams.ContextMenuParamsTrack): ContextMenuParamsTrackParcel {
            return ContextMenuParamsTrackParcel(
                track = MinimalTrackParcel.fromEntity(entity.track),
                source = entity.source,
                album = entity.album?.let(IdWithTitleParcel::fromEntity),
                artists = entity.artists.map(IdWithTitleParcel::fromEntity),
                imageUrl = entity.imageUrl,
                isFavorite = entity.isFavorite,
                isDeezerFlow = entity.isDeezerFlow,
                index = entity.index,
            )
        }
    }
}
