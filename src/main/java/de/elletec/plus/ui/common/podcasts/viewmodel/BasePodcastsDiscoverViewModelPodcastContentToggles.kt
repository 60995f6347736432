/*
 * Reads four feature toggles into a PodcastContentToggle by calling isEnabled once on each, so the
 * result holds the Boolean values as they were at call time.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.ui.common.podcasts.model.PodcastContentToggle

internal fun podcastContentToggles(
    heroCarouselToggle: FeatureToggle,
    editorialRowsToggle: FeatureToggle,
    continueListeningToggle: FeatureToggle,
    savedFavoritesToggle: FeatureToggle,
): PodcastContentToggle = PodcastContentToggle(
    isHeroCarouselToggleEnabled = heroCarouselToggle.isEnabled(),
    isEditorialRowsToggleEnabled = editorialRowsToggle.isEnabled(),
    isContinueListeningRowToggleEnabled = continueListeningToggle.isEnabled(),
    isSavedFavoritesRowToggleEnabled = savedFavoritesToggle.isEnabled(),
)
