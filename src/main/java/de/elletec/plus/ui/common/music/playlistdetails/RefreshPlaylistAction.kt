/*
 * A suspend function object that ignores the playlist it receives and only switches silent refresh
 * off on the view model.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Playlist

private class RefreshPlaylistAction(private val viewModel: MusicPlaylistDetailsViewModel) :
    suspend (Playlist) -> Unit {
    override suspend fun invoke(playlist: Playlist) {
        viewModel.setSilentRefresh(false)
    }
}
