/*
 * Takes the view model's first playlist and returns early if that flow completes empty; otherwise
 * it raises the download error flag and deletes the playlist's offline copy.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import kotlinx.coroutines.flow.firstOrNull

internal class DeleteDownloadedTracksAction(
    private val model: MusicPlaylistDetailsViewModel
) {
    suspend fun run() {
        val playlist = model.playlistFlow.firstOrNull() ?: return
        model.downloadErrorFlag.emit(true)
        model.deleteOfflinePlaylistUseCase.delete(playlist)
    }
}
