/*
 * Wraps a source flow of AppError values so that every collection drops errors for which
 * isTokenExpired() holds.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppErrorFilterNotFlow(val source: Flow<AppError>) : Flow<AppError> {
    override suspend fun collect(collector: FlowCollector<AppError>) {
        // A new filtering wrapper is built on each collect call, so separate collectors stay
        // independent.
        val appErrorFilterNotCollector = AppErrorFilterNotCollector(collector)
        source.collect(appErrorFilterNotCollector)
    }
}
