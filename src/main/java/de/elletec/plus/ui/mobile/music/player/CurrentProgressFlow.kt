package de.elletec.plus.ui.mobile.music.player

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Function which maps player progress upstream to a flow of current progress.
 */
internal class CurrentProgressFlow(private val upstream: Flow<Any>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Upstream must carry only PlayerProgress, or the cast throws. This emits seconds, unlike
        // TotalDurationFlow's milliseconds.
        upstream.collect { value ->
            collector.emit((value as PlayerProgress).currentProgressInSeconds)
        }
    }
}
