/*
 * Exposes an upstream PlayerEngine flow filtered through FilteredOutPlayerEngineCollector, so
 * subscribers get engine values only while no cast connection is reported.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredOutPlayerEngineFlow(
    private val upstream: Flow<PlayerEngine>,
    private val selector: MediaPlayerSelector
) : Flow<PlayerEngine> {

    override suspend fun collect(collector: FlowCollector<PlayerEngine>) {
        // Collection lasts as long as the upstream, and cancelling the caller cancels it.
        upstream.collect(
            FilteredOutPlayerEngineCollector(collector, selector)
        )
    }
}
