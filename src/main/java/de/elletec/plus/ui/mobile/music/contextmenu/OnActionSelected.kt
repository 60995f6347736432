package de.elletec.plus.ui.mobile.music.contextmenu

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.entities.ContextMenuAction
import de.elletec.plus.functionality.music.entities.RemoveFromPlaylistParams

/**
 * Runs the handler for the selected action and suspends until its submissions and event emissions
 * have been accepted.
 */
internal suspend fun MusicContextMenuViewModel.onActionSelected(action: ContextMenuAction) {
    when (action) {
        is ContextMenuAction.RemovePlaylist -> deletePlaylistSubmittable.submit(action.playlistId)
        is ContextMenuAction.AddToQueue -> {
            playTrackForAction(action.track, false)
            // Listeners get the action only after playTrackForAction has returned.
            resultEvents.emit(action)
        }
        is ContextMenuAction.AddAsNextToQueue -> {
            // The two queue actions differ only in this flag, which is true here and false for
            // AddToQueue.
            playTrackForAction(action.track, true)
            resultEvents.emit(action)
        }
        is ContextMenuAction.RemoveFromQueue -> removeMediaForCue(action.index)
        is ContextMenuAction.AddToAnotherPlaylist -> addTrackToPlaylistForAction(action.playlist)
        is ContextMenuAction.AddTrackToPlaylist -> addTrackToPlaylistForAction(action.playlist)
        is ContextMenuAction.AddAlbumToPlaylist -> addAlbumToPlaylistForAction(
            action.album,
            action.albumTracks,
        )
        is ContextMenuAction.DownloadAlbum,
        is ContextMenuAction.DownloadPlaylist,
        -> emitDownloadTracks()
        is ContextMenuAction.RemoveDownloadedAlbum,
        is ContextMenuAction.RemoveDownloadedPlaylist,
        -> removeDownloadedTracks()
        is ContextMenuAction.CancelDownloadAlbum,
        is ContextMenuAction.CancelDownloadPlaylist,
        -> cancelDownloadTracks()
        is ContextMenuAction.RemoveFromPlaylist -> removeFromPlaylistSubmittable.submit(
            RemoveFromPlaylistParams(
                action.playlistId,
                action.playlistName,
                listOf(action.trackId),
            ),
        )
        is ContextMenuAction.RenamePlaylist -> {
            // Emitted in order, so the stack is popped back to navAudioPlayerGraph before the new
            // screen is pushed.
            navigationEvents.emit(NavigationTarget.PopUntil(R.id.navAudioPlayerGraph))
            navigationEvents.emit(
                NavigationTarget.Mobile.MusicPlaylistUpdate(
                    action.playlist.title,
                    action.playlist.id,
                ),
            )
        }
        is ContextMenuAction.GoToAlbum -> {
            // A null albumId leaves the action with no effect, so nothing is popped or opened.
            action.albumId?.let {
                navigationEvents.emit(NavigationTarget.PopUntil(R.id.navAudioPlayerGraph))
                navigationEvents.emit(NavigationTarget.Mobile.MusicAlbumDetails(it))
            }
        }
        is ContextMenuAction.GoToArtist -> {
            // Only the first artist is opened; an empty list or a null id does nothing.
            action.artists.firstOrNull()?.id?.let {
                navigationEvents.emit(NavigationTarget.PopUntil(R.id.navAudioPlayerGraph))
                navigationEvents.emit(NavigationTarget.Mobile.MusicArtistDetails(it))
            }
        }
        is ContextMenuAction.StartTrackMix -> startTrackMix(action.track)
        is ContextMenuAction.Share -> emitShareParams(action.shareParams)
        is ContextMenuAction.AddFavorite -> addToFavorites(action.type, action.id)
        is ContextMenuAction.RemoveFavorite -> removeFromFavorites(action.type, action.id)
    }
}
