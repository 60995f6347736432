/*
 * Forwards each AppError to the wrapped collector, except errors for which isTokenExpired()
 * returns true, which are dropped.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.ui.common.music.common.isTokenExpired
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.FlowCollector

class AppErrorFilterNotCollector(val collector: FlowCollector<AppError>) :
    FlowCollector<AppError> {
    override suspend fun emit(value: AppError) {
        if (!value.isTokenExpired()) {
            collector.emit(value)
        }
    }
}
