package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.podcasts.model.SortPodcastEpisodesFilter

import kotlinx.coroutines.flow.Flow

interface PodcastDetailsHeaderItemViewModel {
    /**
     * The flows are star-typed, so this interface fixes no element types.
     */
    val podcastDetailsWithAccess: Flow<*>

    val podcastTitle: Flow<*>

    val sortFilterState: Flow<*>

    val episodeItemPages: Flow<*>

    val spotlightToggle: Flow<*>

    val premiumAccessState: Flow<Boolean>

    val playButtonState: Flow<Boolean>

    val viewModel: BasePodcastDetailsViewModel

    fun onCategoryClicked(categoryId: String, categoryTitle: String?)

    fun onSortFilterSelected(sortPodcastEpisodesFilter: SortPodcastEpisodesFilter)

    fun openPodcastDetailsSortOrderDialog()

    fun onPlayPodcastClicked()

    fun onRefresh()
}
