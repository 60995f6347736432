/*
 * Re-emits only the false values of the wrapped Boolean flow and drops each true, so an all-true
 * source emits nothing.
 */
package de.elletec.plus.ui.common.music.artistdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArtistDetailsNotFilter1(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { if (!it) collector.emit(it) }
    }
}
