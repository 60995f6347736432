package de.elletec.plus.ui.common.podcasts.viewmodel

import kotlinx.coroutines.flow.Flow

interface PodcastDetailsShowMoreFooterItemViewModel {
    /**
     * Whether the show-more button is shown.
     */
    val showMoreVisible: Flow<Boolean>

    fun onShowMoreEpisodesClicked()
}
