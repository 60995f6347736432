/*
 * Maps a stream of verified podcast details to a stream of episode lists, emitting one list per
 * details value. Collection is lazy: the details flow is collected only when this flow is, once
 * per collector.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.podcast.entities.PodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PodcastEpisodesMap(
    private val verifiedPodcastDetailsFlow: Flow<PodcastDetails>,
) : Flow<List<PodcastEpisode>> {
    override suspend fun collect(collector: FlowCollector<List<PodcastEpisode>>) {
        verifiedPodcastDetailsFlow.collect(Collector(collector))
    }

    /**
     * Non-free tiers emit an empty list rather than skipping, so downstream still receives one
     * list for every details value.
     */
    private class Collector(
        private val collector: FlowCollector<List<PodcastEpisode>>,
    ) : FlowCollector<PodcastDetails> {
        // Only free-tier podcasts pass their episodes on; others emit an empty list.
        override suspend fun emit(value: PodcastDetails) = collector.emit(
            if (value.mediaTier == MediaTier.FREE) value.exclusiveEpisodes else emptyList()
        )
    }
}
