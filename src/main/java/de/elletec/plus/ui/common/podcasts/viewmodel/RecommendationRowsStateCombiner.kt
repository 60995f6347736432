/*
 * Merges three recommendation refresh states and two flags into one rows state. Each refresh state
 * is reduced to its data list, and the genre flag is read from the feature toggle when the
 * combiner runs.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.entities.common.MediaRecommendationMultiPurpose
import de.elletec.plus.entities.common.MediaRecommendationPodcast
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.podcasts.viewmodel.state.RecommendationRowsState

internal class RecommendationRowsStateCombiner {
    /**
     * Podcast and genre states share the same type, so swapping them in a positional call still
     * compiles; keep the order podcast, multi-purpose, genre, then the flags.
     */
    suspend operator fun invoke(
        podcastRefresh: RefreshLoadingState<List<MediaWithResolvedPermission<MediaRecommendationPodcast>>>,
        multiPurposeRefresh: RefreshLoadingState<List<MediaWithResolvedPermission<MediaRecommendationMultiPurpose>>>,
        genreRefresh: RefreshLoadingState<List<MediaWithResolvedPermission<MediaRecommendationPodcast>>>,
        multiPurposeEnabled: Boolean,
        featureToggle: FeatureToggle,
    ): RecommendationRowsState {
        // orEmpty turns a null extractData result into an empty list, so every row list is
        // non-null even when its refresh state carries no data.
        val automatedRecommendations = podcastRefresh.extractData().orEmpty()
        val genreRecommendations = genreRefresh.extractData().orEmpty()
        val multiPurposeRecommendations = multiPurposeRefresh.extractData().orEmpty()

        return RecommendationRowsState(
            automatedRecommendations = automatedRecommendations,
            genreRecommendations = genreRecommendations,
            multiPurposeRecommendations = multiPurposeRecommendations,
            multiPurposeEnabled = multiPurposeEnabled,
            genreRecommendationsEnabled = featureToggle.isEnabled(),
        )
    }
}
