/*
 * Models the data passed when opening a context menu, with one immutable data class per kind of
 * item: track, track inside a playlist, playlist, album and artist. The class is sealed, so a
 * `when` over it can cover every variant without an else branch. Nullable fields such as imageUrl
 * may be absent.
 */
package de.elletec.plus.functionality.music.entities

sealed class ContextMenuParams {
    /**
     * Carries a source and an optional index; the playlist-track variant below has neither.
     */
    data class ContextMenuParamsTrack(
        val track: MinimalTrack,
        val source: ContextMenuSource,
        val album: IdWithTitle?,
        val artists: List<IdWithTitle>,
        val imageUrl: String?,
        val isFavorite: Boolean,
        val isDeezerFlow: Boolean,
        val index: Int?
    ) : ContextMenuParams()

    /**
     * Adds the containing playlist, its optional owner and ownership flags to the track data.
     */
    data class ContextMenuParamsTrackFromPlaylist(
        val track: MinimalTrack,
        val album: IdWithTitle?,
        val artists: List<IdWithTitle>,
        val imageUrl: String?,
        val isFavorite: Boolean,
        val playlist: IdWithTitle,
        val playlistOwner: IdWithTitle?,
        val isFromFavoritesTracks: Boolean,
        val isPlaylistOwner: Boolean,
        val isDeezerFlow: Boolean
    ) : ContextMenuParams()

    data class ContextMenuParamsPlaylist(
        val playlist: IdWithTitle,
        val imageUrl: String?,
        val isFavorite: Boolean,
        val downloadState: DownloadState,
        val isClickedFromDownload: Boolean,
        val isFromFavoritesTracks: Boolean,
        val playlistOwner: IdWithTitle?,
        val isPlaylistOwner: Boolean,
        val isPlaylistPrivate: Boolean
    ) : ContextMenuParams()

    /**
     * Like playlists, this variant carries a download state, and it also lists the album's tracks.
     */
    data class ContextMenuParamsAlbum(
        val album: IdWithTitle,
        val albumTracks: List<MinimalTrack>,
        val artists: List<IdWithTitle>,
        val imageUrl: String?,
        val isFavorite: Boolean,
        val downloadState: DownloadState,
        val isClickedFromDownload: Boolean
    ) : ContextMenuParams()

    data class ContextMenuParamsArtist(
        val artist: IdWithTitle,
        val imageUrl: String?,
        val isFavorite: Boolean
    ) : ContextMenuParams()
}
