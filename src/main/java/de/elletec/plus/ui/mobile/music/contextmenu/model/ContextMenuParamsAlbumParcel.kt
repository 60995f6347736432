/*
 * A Parcelable copy of the album context-menu params, so that they can be put into a Bundle or
 * Intent. Parcelize generates the parcel code from the constructor properties, so every property,
 * downloadState included, must be of a type Parcelize can write. toEntity and fromEntity convert
 * field by field. The album, tracks and artists go through their own parcel types, and the
 * remaining values are passed on unchanged.
 */
package de.elletec.plus.ui.mobile.music.contextmenu.model

import de.elletec.plus.functionality.music.entities.ContextMenuParams
import de.elletec.plus.functionality.music.entities.DownloadState
import de.elletec.plus.ui.mobile.music.common.model.IdWithTitleParcel
import de.elletec.plus.ui.mobile.music.common.model.MinimalTrackParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ContextMenuParamsAlbumParcel(
    val album: IdWithTitleParcel,
    val albumTracks: List<MinimalTrackParcel>,
    val artists: List<IdWithTitleParcel>,
    val imageUrl: String?,
    val isFavorite: Boolean,
    val downloadState: DownloadState,
    val isClickedFromDownload: Boolean,
) : ContextMenuParamsSealedParcel {
    /**
     * map keeps the order of tracks and artists, and an empty list stays empty.
     */
    override fun toEntity() = ContextMenuParams.ContextMenuParamsAlbum(
        album = album.toEntity(),
        albumTracks = albumTracks.map { it.toEntity() },
        artists = artists.map { it.toEntity() },
        imageUrl = imageUrl,
        isFavorite = isFavorite,
        downloadState = downloadState,
        isClickedFromDownload = isClickedFromDownload
    )

    companion object {
        // Does the reverse of toEntity: each nested entity is wrapped by its parcel type's
        // fromEntity.
        fun fromEntity(params: ContextMenuParams.ContextMenuParamsAlbum) =
            ContextMenuParamsAlbumParcel(
                album = IdWithTitleParcel.fromEntity(params.album),
                albumTracks = params.albumTracks.map { MinimalTrackParcel.fromEntity(it) },
                artists = params.artists.map { IdWithTitleParcel.fromEntity(it) },
                imageUrl = params.imageUrl,
                isFavorite = params.isFavorite,
                downloadState = params.downloadState,
                isClickedFromDownload = params.isClickedFromDownload
            )
    }
}
