/*
 * Adapts an error collector so that it can take refresh loading states, passing on only the errors
 * that extractError finds in each state.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.FlowCollector

internal class MusicPlaylistDetailsErrorCollector(private val collector: FlowCollector<AppError>) :
    FlowCollector<RefreshLoadingState<*>> {
    override suspend fun emit(value: RefreshLoadingState<*>) {
        // A state with no error gives null here and is skipped, so the downstream collector sees
        // only errors.
        value.extractError()?.let { collector.emit(it) }
    }
}
