/*
 * Maps four feature toggles to one PodcastContentToggle holding their enabled flags. It is shaped
 * as a four-argument suspend function, the form a flow combine transform takes.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.ui.common.podcasts.model.PodcastContentToggle

/**
 * Combines four [FeatureToggle]s into a [PodcastContentToggle] of their enabled states.
 */
private class PodcastContentToggleCombiner : suspend (
    FeatureToggle,
    FeatureToggle,
    FeatureToggle,
    FeatureToggle
) -> PodcastContentToggle {

    /**
     * Arguments pass through by position, so callers must supply toggles as tracked podcasts,
     * continue listening, discover, saved favorites, because swapping two would swap their flags.
     */
    override suspend fun invoke(
        trackedPodcasts: FeatureToggle,
        continueListening: FeatureToggle,
        discover: FeatureToggle,
        savedFavorites: FeatureToggle
    ): PodcastContentToggle = PodcastContentToggle(
        trackedPodcasts.isEnabled,
        continueListening.isEnabled,
        discover.isEnabled,
        savedFavorites.isEnabled
    )
}
