/*
 * Carries the context-menu arguments for a track shown inside a playlist, and converts them to and
 * from ContextMenuParamsTrackFromPlaylist. fromEntity wraps the track, album, artists, playlist
 * and owner in their parcel types. toEntity unwraps each of them back into its entity type. The
 * nullable album and owner stay null in both directions.
 */
package de.elletec.plus.ui.mobile.music.contextmenu.model

import de.elletec.plus.functionality.music.entities.ContextMenuParams
import de.elletec.plus.ui.mobile.music.common.model.IdWithTitleParcel
import de.elletec.plus.ui.mobile.music.common.model.MinimalTrackParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContextMenuParamsTrackFromPlaylistParcel(
    val track: MinimalTrackParcel,
    val album: IdWithTitleParcel?,
    val artists: List<IdWithTitleParcel>,
    val imageUrl: String?,
    val isFavorite: Boolean,
    val playlist: IdWithTitleParcel,
    val playlistOwner: IdWithTitleParcel?,
    val isFromFavoritesTracks: Boolean,
    val isPlaylistOwner: Boolean,
    val isDeezerFlow: Boolean
) : ContextMenuParamsSealedParcel {
    /**
     * The constructor is called positionally, so this argument order must stay aligned with
     * ContextMenuParamsTrackFromPlaylist's parameters. The three trailing Booleans would be
     * swapped without any compile error if the order drifted.
     */
    override fun toEntity(): ContextMenuParams.ContextMenuParamsTrackFromPlaylist {
        return ContextMenuParams.ContextMenuParamsTrackFromPlaylist(
            track.toEntity(),
            album?.toEntity(),
            artists.map { it.toEntity() },
            imageUrl,
            isFavorite,
            playlist.toEntity(),
            playlistOwner?.toEntity(),
            isFromFavoritesTracks,
            isPlaylistOwner,
            isDeezerFlow
        )
    }

    companion object {
        fun fromEntity(entity: ContextMenuParams.ContextMenuParamsTrackFromPlaylist): ContextMenuParamsTrackFromPlaylistParcel {
            return ContextMenuParamsTrackFromPlaylistParcel(
                track = MinimalTrackParcel.fromEntity(entity.track),
                album = entity.album?.let { IdWithTitleParcel.fromEntity(it) },
                artists = entity.artists.map { IdWithTitleParcel.fromEntity(it) },
                imageUrl = entity.imageUrl,
                isFavorite = entity.isFavorite,
                playlist = IdWithTitleParcel.fromEntity(entity.playlist),
                playlistOwner = entity.playlistOwner?.let { IdWithTitleParcel.fromEntity(it) },
                isFromFavoritesTracks = entity.isFromFavoritesTracks,
                isPlaylistOwner = entity.isPlaylistOwner,
                isDeezerFlow = entity.isDeezerFlow
            )
        }
    }
}
