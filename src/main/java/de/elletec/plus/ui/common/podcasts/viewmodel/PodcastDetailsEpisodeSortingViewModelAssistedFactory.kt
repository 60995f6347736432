/*
 * Dagger builds the implementation, which creates the sorting view model from a runtime initial
 * sort order.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import dagger.assisted.AssistedFactory

import de.elletec.plus.ui.common.podcasts.model.SortPodcastEpisodesFilter

@AssistedFactory
interface PodcastDetailsEpisodeSortingViewModelAssistedFactory {
    fun create(initialSortOrder: SortPodcastEpisodesFilter.SortOrder): PodcastDetailsEpisodeSortingViewModel
}
