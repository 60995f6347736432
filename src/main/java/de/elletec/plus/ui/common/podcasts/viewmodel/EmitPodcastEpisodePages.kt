/*
 * Streams paged episodes of the view model's podcast into the calling flow, building the page
 * query from the view model's state and the chosen sort filter.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import de.elletec.plus.functionality.podcast.GetPodcastEpisodesPageUseCase
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.ui.common.podcasts.model.SortPodcastEpisodesFilter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<PagingData<PodcastEpisode>>.emitPodcastEpisodePages(
    viewModel: BasePodcastDetailsViewModel,
    startFromFirstPage: Boolean,
    filter: SortPodcastEpisodesFilter,
) {
    viewModel.podcastEpisodesPageUseCase.getPagedEpisodes(
        scope = viewModel.viewModelScope,
        query = GetPodcastEpisodesPageUseCase.Query(
            queryID = viewModel.podcastId,
            pageSize = 5,
            startFromPage = if (startFromFirstPage) 0 else null,
            descending = filter.sortOrder == SortPodcastEpisodesFilter.SortOrder.NEW_TO_OLD,
            imageSizes = viewModel.imageSizes.get(),
        ),
    ).let {
        emitAll(it)
    }
}
