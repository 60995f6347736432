/*
 * Builds the inner stream for each auth-token state: it loads the playlist with the model's
 * playlistId and forwards every load event to the collector unchanged.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.GetPlaylistUseCase
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach

class RefreshableFlatMapLatest(
    private val getPlaylistUseCase: GetPlaylistUseCase,
    private val model: MusicPlaylistDetailsViewModel,
) {

    suspend operator fun invoke(
        collector: FlowCollector<LoadEvent<Playlist>>,
        state: DeezerAuthTokenState,
    ) {
        val source = getPlaylistUseCase.getPlaylist(model.playlistId)
            .onEach { event ->
                if (event is LoadEvent.Success) {
                    val playlist = event.data
                    // Runs inside onEach, so the removed-track list is reset before the collector
                    // sees the Success event; other event types leave it untouched.
                    model.removedTrackIds.value = emptyList()
                }
            }
        collector.emitAll(source)
    }
}
