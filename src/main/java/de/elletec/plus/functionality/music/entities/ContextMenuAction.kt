/*
 * Models every action a music context menu can trigger as one closed set of types, so a `when`
 * over ContextMenuAction can be exhaustive without an else branch. Actions that need data carry it
 * in data class fields and compare by value, while the download actions carry no payload and are
 * singletons.
 */
package de.elletec.plus.functionality.music.entities

import de.elletec.plus.entities.common.MediaType

sealed class ContextMenuAction {
    data class AddTrackToPlaylist(val track: IdWithTitle) : ContextMenuAction()
    data class AddAlbumToPlaylist(
        val album: IdWithTitle,
        val albumTracks: List<String>
    ) : ContextMenuAction()
    /**
     * albumId is nullable, so a handler must also cover this action when there is no album to
     * open.
     */
    data class GoToAlbum(val albumId: String?) : ContextMenuAction()
    data class GoToArtist(val artists: List<IdWithTitle>) : ContextMenuAction()
    data class StartTrackMix(val track: Track) : ContextMenuAction()
    data class AddFavorite(val type: MediaType, val id: IdWithTitle) : ContextMenuAction()
    data class RemoveFavorite(val type: MediaType, val id: IdWithTitle) : ContextMenuAction()
    data class AddAsNextToQueue(val track: Track) : ContextMenuAction()
    data class AddToQueue(val track: Track) : ContextMenuAction()
    /**
     * Identifies the queue entry by position rather than by track, so repeated copies of one track
     * stay distinguishable.
     */
    data class RemoveFromQueue(val index: Int) : ContextMenuAction()
    data class RenamePlaylist(val playlist: IdWithTitle) : ContextMenuAction()
    /**
     * Carries the same payload type as AddTrackToPlaylist, so only the distinct type tells a
     * handler the two apart.
     */
    data class AddToAnotherPlaylist(val track: IdWithTitle) : ContextMenuAction()
    data class RemoveFromPlaylist(
        val playlistId: String,
        val playlistName: String,
        val trackId: String
    ) : ContextMenuAction()
    data class RemovePlaylist(val playlistId: String) : ContextMenuAction()
    object DownloadAlbum : ContextMenuAction()
    object DownloadPlaylist : ContextMenuAction()
    object CancelDownloadAlbum : ContextMenuAction()
    object CancelDownloadPlaylist : ContextMenuAction()
    object RemoveDownloadedAlbum : ContextMenuAction()
    object RemoveDownloadedPlaylist : ContextMenuAction()
    data class Share(val shareParams: ContextMenuShareParams) : ContextMenuAction()
}
