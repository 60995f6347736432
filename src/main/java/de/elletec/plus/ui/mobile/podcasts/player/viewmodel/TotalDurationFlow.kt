package de.elletec.plus.ui.mobile.podcasts.player.viewmodel

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] implementation for [Long] mapping from [PlayerProgress] in [Collector].
 *
 * @property flow upstream [PlayerProgress] flow.
 */
class TotalDurationFlow(
    private val flow: Flow<PlayerProgress>,
) : Flow<Long> {

    /**
     * Mapping the total duration and sending it to the collector.
     *
     * @property collector [Flow] collector.
     */
    private class Collector(
        private val collector: FlowCollector<Long>,
    ) : FlowCollector<PlayerProgress> {
        /**
         * Every progress update is emitted, even when the total duration is unchanged. Repeated
         * values are not filtered here.
         */
        override suspend fun emit(value: PlayerProgress) = collector.emit(value.totalDurationInMillis)
    }

    override suspend fun collect(collector: FlowCollector<Long>) {
        // Nothing upstream is collected until this flow is collected.
        this.flow.collect(Collector(collector))
    }
}
