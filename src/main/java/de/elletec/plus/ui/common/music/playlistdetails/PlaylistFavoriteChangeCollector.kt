/*
 * Passes on a FavoriteChange only when it refers to the view model's playlist: its contentId must
 * equal viewModel.playlistId and its contentType must be PLAYLIST.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.FavoriteChange
import de.elletec.plus.functionality.music.entities.MusicRrnType
import kotlinx.coroutines.flow.FlowCollector

internal class PlaylistFavoriteChangeCollector(
    private val collector: FlowCollector<FavoriteChange>,
    private val viewModel: MusicPlaylistDetailsViewModel
) : FlowCollector<FavoriteChange> {
    override suspend fun emit(value: FavoriteChange) {
        // playlistId is read from the view model on every emission rather than stored when the
        // collector is built.
        if (value.contentId == viewModel.playlistId &&
            value.contentType == MusicRrnType.PLAYLIST
        ) collector.emit(value)
    }
}
