/*
 * Deletes the current album's offline copy after setting the downloaded flag; an album flow that
 * ends without a value does nothing.
 */
package de.elletec.plus.ui.common.music.albumdetails

import kotlinx.coroutines.flow.firstOrNull

internal class DeleteDownloadedTracksAction(private val viewModel: MusicAlbumDetailsViewModel) {
    suspend operator fun invoke() {
        val album = viewModel.albumFlow.firstOrNull() ?: return
        viewModel.offlineDownloadedFlag.emit(true)
        viewModel.deleteOfflineUseCase.execute(album)
    }
}
