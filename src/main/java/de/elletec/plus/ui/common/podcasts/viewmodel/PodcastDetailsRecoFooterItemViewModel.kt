package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.entities.common.MediaRecommendation

import kotlinx.coroutines.flow.Flow

interface PodcastDetailsRecoFooterItemViewModel {
    /**
     * Star-typed, so the element type is left to the implementing view model.
     */
    val recommendationRowsState: Flow<*>

    fun onMediaRecommendationClicked(mediaRecommendation: MediaRecommendation)

    fun onPodcastClicked(podcastId: String)
}
