/*
 * Combines the three recommendation loading states and the jump-into toggle into one
 * recommendation rows state for the screen.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.entities.common.MediaRecommendationMultiPurpose
import de.elletec.plus.entities.common.MediaRecommendationPodcast
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.dataOrNull
import de.elletec.plus.ui.common.podcasts.viewmodel.state.RecommendationRowsState

/**
 * Each input is reduced with dataOrNull().orEmpty(), so a state that yields null data becomes an
 * empty row instead of a null.
 */
private suspend fun PodcastEpisodeDetailsViewModel.invokeRowsState(
    recommendationsFromTheMakers: RefreshLoadingState<List<MediaWithResolvedPermission<MediaRecommendationPodcast>>>,
    contentRecommendations: RefreshLoadingState<List<MediaWithResolvedPermission<MediaRecommendationMultiPurpose>>>,
    genreRecommendations: RefreshLoadingState<List<MediaWithResolvedPermission<MediaRecommendationPodcast>>>,
    isLoadingState: Boolean,
    jumpInto: FeatureToggle,
) = RecommendationRowsState(
    podcastRecommendations = recommendationsFromTheMakers.dataOrNull().orEmpty(),
    relatedRecommendations = genreRecommendations.dataOrNull().orEmpty(),
    multiPurposeRecommendations = contentRecommendations.dataOrNull().orEmpty(),
    isLoadingState = isLoadingState,
    isJumpIntoEnabled = jumpInto.isEnabled,
)
