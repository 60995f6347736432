/*
 * Picks which cached episode paging stream to forward: a true value forwards the model's full
 * cached-episodes flow, false only the cached first page.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import androidx.paging.PagingData
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class CachedEpisodesTransform(
    private val model: BasePodcastDetailsViewModel,
) {
    /**
     * emitAll collects the chosen flow to its end before invoke returns.
     */
    suspend operator fun invoke(
        collector: FlowCollector<PagingData<PodcastEpisode>>,
        value: Boolean,
    ) = collector.emitAll(
        if (value)
            model.getCachedEpisodesFlow()
        else
            model.getCachedFirstPageFlow()
    )
}
