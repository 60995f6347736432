/*
 * Wraps an AppError flow so that each value passes through AppErrorLogCollector on its way
 * downstream. Each collect call subscribes to upstream anew, so two collectors log the same error
 * twice.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppErrorLogFlow(
    private val upstream: Flow<AppError?>,
    private val viewModel: MusicPlaylistDetailsViewModel,
) : Flow<AppError?> {

    override suspend fun collect(collector: FlowCollector<AppError?>) {
        upstream.collect(
            collector = AppErrorLogCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
