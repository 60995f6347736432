package de.elletec.plus.ui.mobile.music.player

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Function which maps player progress upstream to a flow of total duration.
 */
internal class TotalDurationFlow(private val upstream: Flow<Any>) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        // Every upstream value must be a PlayerProgress. Any other type throws ClassCastException
        // and ends collection.
        upstream.collect { value ->
            collector.emit((value as PlayerProgress).totalDurationInMillis)
        }
    }
}
