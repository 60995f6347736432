/*
 * Passes on only the errors for which isTokenExpired returns false; errors it flags are dropped,
 * and the rest reach the collector in their original order.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.ui.common.music.common.isTokenExpired
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArtistDetailsNotFilter2(private val flow: Flow<AppError>) : Flow<AppError> {
    override suspend fun collect(collector: FlowCollector<AppError>) =
        flow.collect { if (!isTokenExpired(it)) collector.emit(it) }
}
