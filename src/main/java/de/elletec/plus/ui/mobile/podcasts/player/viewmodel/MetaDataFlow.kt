package de.elletec.plus.ui.mobile.podcasts.player.viewmodel

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] implementation passing on [MediaPlayerMetaData] in [Collector].
 *
 * @property flow upstream [MediaPlayerMetaData] flow.
 */
class MetaDataFlow(
    private val flow: Flow<MediaPlayerMetaData>
) : Flow<MediaPlayerMetaData> {

    /**
     * Sending each value unchanged to the collector.
     *
     * @property collector [Flow] collector.
     */
    private class Collector(
        private val collector: FlowCollector<MediaPlayerMetaData>,
    ) : FlowCollector<MediaPlayerMetaData> {
        /**
         * Values pass through unchanged. Equal consecutive values are not filtered.
         */
        override suspend fun emit(value: MediaPlayerMetaData) = collector.emit(value)
    }

    override suspend fun collect(collector: FlowCollector<MediaPlayerMetaData>) {
        // Each collect starts a separate upstream collection, so upstream work repeats for every
        // collector.
        this.flow.collect(Collector(collector))
    }
}
