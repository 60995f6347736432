/*
 * A Flow of Any that collects its upstream through SuccessLoadEventCollector, so downstream sees
 * only LoadEvent.Success values, still typed as Any.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessLoadEventFilterFlow(private val upstream: Flow<Any>) :
    Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(SuccessLoadEventCollector(collector))
    }
}
