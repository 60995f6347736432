/*
 * A cold flow that collects source again each time it is collected and delivers every item after
 * PodcastDiscoverContentCollector has rewritten it.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.podcasts.viewmodel.BasePodcastsDiscoverViewModel.PodcastDiscoverContent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PodcastDiscoverContentFlow(
    private val source: Flow<PodcastDiscoverContent>,
    private val model: BasePodcastsDiscoverViewModel,
) : Flow<PodcastDiscoverContent> {
    override suspend fun collect(
        collector: FlowCollector<PodcastDiscoverContent>,
    ) {
        // A new wrapping collector is created for each collect call, so separate collectors share
        // no state.
        source.collect(PodcastDiscoverContentCollector(collector, model))
    }
}
