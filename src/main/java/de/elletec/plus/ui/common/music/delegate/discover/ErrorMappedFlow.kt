/*
 * Flow that maps upstream RefreshLoadingState values to their errors through ErrorMapCollector,
 * emitting one value per state, null included, and logging each error through the delegate.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.utils.core.loading.error.AppError

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorMappedFlow(
    private val upstream: Flow<RefreshLoadingState>,
    private val delegate: MusicDiscoverPageDelegateImpl,
) : Flow<AppError?> {
    override suspend fun collect(collector: FlowCollector<AppError?>) {
        upstream.collect(ErrorMapCollector(collector, delegate))
    }
}
