package de.elletec.plus.ui.mobile.podcasts.player.viewmodel

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] implementation for [Int] mapping from [PlayerProgress] in [Collector].
 *
 * @property flow upstream [PlayerProgress] flow.
 */
class CurrentProgressFlow(
    private val flow: Flow<PlayerProgress>,
) : Flow<Int> {

    /**
     * Mapping the current progress and sending it to the collector.
     *
     * @property collector [Flow] collector.
     */
    private class Collector(
        private val collector: FlowCollector<Int>,
    ) : FlowCollector<PlayerProgress> {
        /**
         * Emits seconds as Int, while TotalDurationFlow emits milliseconds as Long. Convert before
         * comparing, e.g. 90 s against 90000 ms.
         */
        override suspend fun emit(value: PlayerProgress) = collector.emit(value.currentProgressInSeconds)
    }

    override suspend fun collect(collector: FlowCollector<Int>) {
        this.flow.collect(Collector(collector))
    }
}
