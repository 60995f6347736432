/*
 * Forwards errors from an AppError flow, except those for which isTokenExpired returns true.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.ui.common.music.common.isTokenExpired
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class PlaylistDetailsFilterNot5(
        private val flow: Flow<AppError>
) : Flow<AppError> {

    override suspend fun collect(collector: FlowCollector<AppError>) {
        flow.collect {
            // The check runs once per error, and a dropped error is never handed to the collector
            // later.
            if (!isTokenExpired(it)) collector.emit(it)
        }
    }

}
