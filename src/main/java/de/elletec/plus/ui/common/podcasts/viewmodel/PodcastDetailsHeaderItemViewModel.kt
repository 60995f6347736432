package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.podcasts.model.SortPodcastEpisodesFilter

import kotlinx.coroutines.flow.Flow

interface PodcastDetailsHeaderItemViewModel {
    /**
     * The flows are star-typed, so this interface fixes no element types.
     */
    val detailsFlow: Flow<*>

    val podcastFlow: Flow<*>

    val sortOrderFlow: Flow<*>

    val categoryFlow: Flow<*>

    val episodesFlow: Flow<*>

    fun onCategorySelected(categoryId: String, categoryTitle: String)

    /**
     * Accepts a null filter, whose meaning is left to implementers.
     */
    fun applySortFilter(filter: SortPodcastEpisodesFilter?)

    val teaserEventListener: OnTrackableTeaserEventListener

    fun onHeaderClosed()

    fun onHeaderRefreshed()
}
