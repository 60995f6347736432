/*
 * Adapts an upstream Flow of AppError so that its items pass through
 * AddRemoveFavoriteErrorCollector, which logs each error before the caller's collector receives
 * it.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddRemoveFavoriteErrorFlow(private val flow: Flow<AppError>, private val seluc: SendErrorLogUseCase) : Flow<AppError> {
    /**
     * A new wrapper is built on each collect call, so each collector gets its own logging chain.
     */
    override suspend fun collect(collector: FlowCollector<AppError>) = flow.collect(AddRemoveFavoriteErrorCollector(collector, seluc))
}
