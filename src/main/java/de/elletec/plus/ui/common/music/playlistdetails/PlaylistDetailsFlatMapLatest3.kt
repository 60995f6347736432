/*
 * Builds a flatMapLatest body that picks the playlist source from a Boolean: true waits on the
 * blacklist flag, false follows the offline refreshable's loaded data.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.ui.common.general.loading.refresh.dataFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

internal fun playlistDetailsFlatMapLatest3(
        model: MusicPlaylistDetailsViewModel
): suspend FlowCollector<Playlist>.(Boolean) -> Unit = {
    emitAll(
            if (it) {
                // Each false blacklist value emits model.playlist as read at that moment, and true
                // values emit nothing.
                model.blacklistedFlow
                        .filterNot {
                            it
                        }
                        .flatMapLatest {
                            flowOf(model.playlist)
                        }
            } else {
                // The loading state is reduced to its data, and nulls are dropped by filterNotNull
                // before mapLatest runs.
                model.offlinePlaylistRefreshable
                        .loadingState()
                        .dataFlow()
                        .filterNotNull()
                        .mapLatest {
                            // mapLatest cancels an unfinished mapping when newer data arrives.
                            it ?: model.playlist
                        }
            }
    )
}
