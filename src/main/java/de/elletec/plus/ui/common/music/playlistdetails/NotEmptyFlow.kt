/*
 * Exposes a flow of lists as a Boolean flow of non-emptiness by collecting upstream through
 * NotEmptyCollector.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotEmptyFlow(private val upstream: Flow<List<Any>>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NotEmptyCollector(collector))
    }
}
