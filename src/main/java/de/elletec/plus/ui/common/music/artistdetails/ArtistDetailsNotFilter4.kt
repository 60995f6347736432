/*
 * Filters the wrapped Boolean flow down to its false values; true values never reach the
 * collector.
 */
package de.elletec.plus.ui.common.music.artistdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArtistDetailsNotFilter4(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect { if (!it) collector.emit(it) }
}
