/*
 * Carries a playlist's context-menu arguments as a Parcelable and converts them to and from the
 * domain ContextMenuParamsPlaylist. fromEntity wraps the nested id-title values in
 * IdWithTitleParcel, and toEntity unwraps them again. All other fields are copied unchanged in
 * both directions.
 */
package de.elletec.plus.ui.mobile.music.contextmenu.model

import de.elletec.plus.functionality.music.entities.ContextMenuParams
import de.elletec.plus.functionality.music.entities.DownloadState
import de.elletec.plus.ui.mobile.music.common.model.IdWithTitleParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContextMenuParamsPlaylistParcel(
    val playlist: IdWithTitleParcel,
    val imageUrl: String?,
    val isFavorite: Boolean,
    val downloadState: DownloadState,
    val isClickedFromDownload: Boolean,
    val isFromFavoritesTracks: Boolean,
    val playlistOwner: IdWithTitleParcel?,
    val isPlaylistOwner: Boolean,
    val isPlaylistPrivate: Boolean
) : ContextMenuParamsSealedParcel {
    /**
     * Arguments are passed by position, so their order must match ContextMenuParamsPlaylist's
     * constructor. Several adjacent Booleans would silently swap if either side were reordered. A
     * null playlistOwner stays null.
     */
    override fun toEntity(): ContextMenuParams.ContextMenuParamsPlaylist {
        return ContextMenuParams.ContextMenuParamsPlaylist(
            playlist.toEntity(),
            imageUrl,
            isFavorite,
            downloadState,
            isClickedFromDownload,
            isFromFavoritesTracks,
            playlistOwner?.toEntity(),
            isPlaylistOwner,
            isPlaylistPrivate
        )
    }

    /**
     * fromEntity uses named arguments, so unlike toEntity it does not depend on parameter order.
     */
    companion object {
        fun fromEntity(entity: ContextMenuParams.ContextMenuParamsPlaylist): ContextMenuParamsPlaylistParcel {
            return ContextMenuParamsPlaylistParcel(
                playlist = IdWithTitleParcel.fromEntity(entity.playlist),
                imageUrl = entity.imageUrl,
                isFavorite = entity.isFavorite,
                downloadState = entity.downloadState,
                isClickedFromDownload = entity.isClickedFromDownload,
                isFromFavoritesTracks = entity.isFromFavoritesTracks,
                playlistOwner = entity.playlistOwner?.let { IdWithTitleParcel.fromEntity(it) },
                isPlaylistOwner = entity.isPlaylistOwner,
                isPlaylistPrivate = entity.isPlaylistPrivate
            )
        }
    }
}
