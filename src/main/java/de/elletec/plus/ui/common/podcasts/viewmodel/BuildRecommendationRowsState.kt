/*
 * Combines three carousel refresh states, the initial access flag and the category feature toggle
 * into one RecommendationRowsState snapshot for the podcast screens. Each refresh state is read
 * through extractData, and a missing result becomes an empty list, so a row that has no data yet
 * shows no items instead of null.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.entities.common.MediaRecommendationMultiPurpose
import de.elletec.plus.entities.common.MediaRecommendationPodcast
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.podcasts.viewmodel.state.RecommendationRowsState

/**
 * The soWhatElseWD state fills articleCarouselRecommendations. displayCategories takes the
 * toggle's value when this runs, so a later toggle change only shows after a rebuild.
 */
internal fun buildRecommendationRowsState(
    podcastCarouselRefreshState: RefreshLoadingState<List<MediaWithResolvedPermission<MediaRecommendationPodcast>>>,
    categoryCarouselRefreshState: RefreshLoadingState<List<MediaWithResolvedPermission<MediaRecommendationMultiPurpose>>>,
    soWhatElseWDRefreshState: RefreshLoadingState<List<MediaWithResolvedPermission<MediaRecommendationPodcast>>>,
    hasInitialFullAccess: Boolean,
    podcastCategoriesFeatureToggle: FeatureToggle,
) = RecommendationRowsState(
    podcastCarouselRecommendations = podcastCarouselRefreshState.extractData().orEmpty(),
    articleCarouselRecommendations = soWhatElseWDRefreshState.extractData().orEmpty(),
    categoryCarouselRecommendations = categoryCarouselRefreshState.extractData().orEmpty(),
    hasInitialFullAccess = hasInitialFullAccess,
    displayCategories = podcastCategoriesFeatureToggle.isEnabled(),
)
