/*
 * Wraps an engine flow so that each collection passes through MediaStartedFilterCollector, which
 * drops CAST and NONE before values reach the collector.
 */
package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MediaStartedFilterFlow(private val upstream: Flow<PlayerEngine>) : Flow<PlayerEngine> {
    override suspend fun collect(collector: FlowCollector<PlayerEngine>) { upstream.collect(MediaStartedFilterCollector(collector)) }
}
