/*
 * Streams the current playlist refresh error, or null, from the view model's refreshable into a
 * collector.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.ui.common.general.loading.refresh.errorFlow
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class MusicPlaylistDetailsFlatMapLatest8(
    private val model: MusicPlaylistDetailsViewModel
) {
    /**
     * The Boolean is never read; each call rebuilds the error flow from getPlaylistRefreshable()
     * and forwards it until it completes.
     */
    suspend operator fun invoke(
        collector: FlowCollector<AppError?>,
        ignored: Boolean
    ) {
        return collector.emitAll(model.getPlaylistRefreshable().refreshLoadingState().errorFlow())
    }
}
