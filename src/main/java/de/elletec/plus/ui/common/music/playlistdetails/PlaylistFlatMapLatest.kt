/*
 * Serves as a flatMapLatest-style transform body: for any incoming Boolean it forwards every
 * Playlist from the model's refreshable flow after dataFlow().
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.ui.common.general.loading.refresh.dataFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PlaylistFlatMapLatest(
    private val model: MusicPlaylistDetailsViewModel,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Playlist>,
        value: Boolean,
    ) {
        // emitAll suspends until the inner flow completes, so this call lasts as long as that
        // flow.
        collector.emitAll(model.playlistRefreshable.flow().dataFlow())
    }
}
