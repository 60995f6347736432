/*
 * Maps ContextMenuParams onto the ContextMenuViewInfo header of the context menu. Each helper
 * branches without an else over the five ContextMenuParams subtypes, so adding a subtype stops
 * these when expressions compiling until it is handled.
 */
package de.elletec.plus.ui.mobile.music.contextmenu

import de.elletec.plus.functionality.music.entities.ContextMenuParams
import de.elletec.plus.ui.mobile.music.contextmenu.data.ContextMenuViewInfo

/**
 * Primary text is the wrapped entity's own title. Secondary text falls back to an empty string
 * when getTitle yields null, as it does for an artist or for a playlist with no owner.
 */
internal fun ContextMenuParams.toViewInfo(): ContextMenuViewInfo = ContextMenuViewInfo(
    primaryText = artistName,
    secondaryText = getTitle() ?: "",
    imageUrl = id
)

/**
 * Title of the wrapped album, artist, playlist or track; a track from a playlist yields the
 * track's title, not the playlist's.
 */
internal val ContextMenuParams.artistName: String
    get() = when (this) {
        is ContextMenuParams.ContextMenuParamsAlbum -> this.album.title
        is ContextMenuParams.ContextMenuParamsArtist -> this.artist.title
        is ContextMenuParams.ContextMenuParamsPlaylist -> this.playlist.title
        is ContextMenuParams.ContextMenuParamsTrack -> this.track.title
        is ContextMenuParams.ContextMenuParamsTrackFromPlaylist -> this.track.title
    }

/**
 * Each subtype carries its own imageUrl, read per branch; the result may be null.
 */
private val ContextMenuParams.id: String?
    get() = when (this) {
        is ContextMenuParams.ContextMenuParamsAlbum -> this.imageUrl
        is ContextMenuParams.ContextMenuParamsArtist -> this.imageUrl
        is ContextMenuParams.ContextMenuParamsPlaylist -> this.imageUrl
        is ContextMenuParams.ContextMenuParamsTrack -> this.imageUrl
        is ContextMenuParams.ContextMenuParamsTrackFromPlaylist -> this.imageUrl
    }

/**
 * First listed artist's title for tracks and albums, owner title for playlists; null for an
 * artist, an empty artists list or a missing owner.
 */
private fun ContextMenuParams.getTitle(): String? =
    when (this) {
        is ContextMenuParams.ContextMenuParamsTrack -> this.artists.firstOrNull()?.title
        is ContextMenuParams.ContextMenuParamsAlbum -> this.artists.firstOrNull()?.title
        is ContextMenuParams.ContextMenuParamsPlaylist -> this.playlistOwner?.title
        is ContextMenuParams.ContextMenuParamsTrackFromPlaylist -> this.artists.firstOrNull()?.title
        is ContextMenuParams.ContextMenuParamsArtist -> null
    }
