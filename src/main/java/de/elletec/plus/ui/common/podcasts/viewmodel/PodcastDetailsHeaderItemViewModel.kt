/*
 * Defines what a podcast details header needs from its backing model. It observes flows for the
 * details, title, sorting, episode pages, spotlight toggle, premium access and play button, and it
 * reports category, sort, play and refresh actions back. Through viewModel it also exposes the
 * details view model that it belongs to.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.podcasts.model.SortPodcastEpisodesFilter

import de.elletec.plus.functionality.podcast.entities.PodcastDetailsWithAccess
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import kotlinx.coroutines.flow.Flow

interface PodcastDetailsHeaderItemViewModel {
    /**
     * The details with access and the spotlight toggle are typed for the header item; the other
     * flows are star-typed.
     */
    val podcastDetailsWithAccess: Flow<PodcastDetailsWithAccess>

    val podcastTitle: Flow<*>

    val sortFilterState: Flow<*>

    val episodeItemPages: Flow<*>

    val spotlightToggle: Flow<FeatureToggle?>

    val premiumAccessState: Flow<Boolean>

    val playButtonState: Flow<Boolean>

    val viewModel: BasePodcastDetailsViewModel

    fun onCategoryClicked(categoryId: String, categoryTitle: String?)

    /**
     * Takes a whole filter, while the sorting view model stores only a SortOrder.
     */
    fun onSortFilterSelected(sortPodcastEpisodesFilter: SortPodcastEpisodesFilter)

    fun openPodcastDetailsSortOrderDialog()

    fun onPlayPodcastClicked()

    fun onRefresh()
}
