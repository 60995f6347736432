/*
 * Wraps a downstream collector so that each emitted discover content passes through the model's
 * highlight banner update before it is forwarded.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.podcasts.viewmodel.BasePodcastsDiscoverViewModel.PodcastDiscoverContent

import kotlinx.coroutines.flow.FlowCollector

internal class PodcastDiscoverContentCollector(
    private val collector: FlowCollector<PodcastDiscoverContent>,
    private val model: BasePodcastsDiscoverViewModel,
) : FlowCollector<PodcastDiscoverContent> {
    override suspend fun emit(value: PodcastDiscoverContent) {
        // Only teaserRowPage changes, and copy keeps every other field of the emitted content.
        val updatedContent =
            value.copy(teaserRowPage = model.updateHighlightBannerRows(value.teaserRowPage))
        collector.emit(updatedContent)
    }
}
