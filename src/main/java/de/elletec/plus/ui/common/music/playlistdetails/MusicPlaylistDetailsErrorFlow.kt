/*
 * Exposes the errors carried by a stream of refresh loading states as a flow of AppError, by
 * wrapping each subscriber in the error collector.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MusicPlaylistDetailsErrorFlow(private val source: Flow<RefreshLoadingState<*>>) :
    Flow<AppError> {
    override suspend fun collect(collector: FlowCollector<AppError>) {
        // Each call to collect collects the source again with a new wrapper, so every subscriber
        // gets its own pass over it.
        source.collect(MusicPlaylistDetailsErrorCollector(collector))
    }
}
