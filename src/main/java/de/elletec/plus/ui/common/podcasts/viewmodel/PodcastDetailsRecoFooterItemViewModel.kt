/*
 * Defines the state and click actions that a footer showing recommendation rows needs from its
 * backing model, including opening a media recommendation or a podcast by id.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.entities.common.MediaRecommendation

import de.elletec.plus.ui.common.podcasts.viewmodel.state.RecommendationRowsState
import kotlinx.coroutines.flow.Flow

interface PodcastDetailsRecoFooterItemViewModel {
    val recommendationRowsState: Flow<RecommendationRowsState>

    fun onMediaRecommendationClicked(mediaRecommendation: MediaRecommendation)

    fun onPodcastClicked(podcastId: String)
}
