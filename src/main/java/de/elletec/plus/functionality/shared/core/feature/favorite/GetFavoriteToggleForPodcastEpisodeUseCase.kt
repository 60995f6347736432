/*
 * Exposes the podcast episode favorite toggle as a stream from the toggle repository and adds no
 * filtering or mapping.
 */
package de.elletec.plus.functionality.shared.core.feature.favorite

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.Flow

class GetFavoriteToggleForPodcastEpisodeUseCase @Inject constructor(
    private val featuresTogglesRepository: FeatureTogglesRepository,
) {

    /**
     * Returns the repository flow unchanged, so callers collect it to follow updates. The nullable
     * element type means callers must handle null emissions.
     */
    fun getPodcastEpisodeFavoriteToggle(): Flow<FeatureToggle?> {
        return featuresTogglesRepository.observeToggle(FeatureToggleSpecification.PodcastEpisodeFavorite)
    }
}
