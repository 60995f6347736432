/*
 * Forwards each false emission of the wrapped Boolean flow unchanged and suppresses every true,
 * keeping the source's order.
 */
package de.elletec.plus.ui.common.music.artistdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArtistDetailsNotFilter3(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { if (!it) collector.emit(it) }
    }
}
