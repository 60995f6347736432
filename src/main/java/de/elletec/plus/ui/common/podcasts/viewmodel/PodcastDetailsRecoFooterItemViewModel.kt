package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.entities.common.MediaRecommendation

import kotlinx.coroutines.flow.Flow

interface PodcastDetailsRecoFooterItemViewModel {
    /**
     * Star-typed, so the element type is left to the implementing view model.
     */
    val recommendationsFlow: Flow<*>

    fun onRecommendationClicked(recommendation: MediaRecommendation)

    fun onPodcastSelected(podcastId: String)
}
