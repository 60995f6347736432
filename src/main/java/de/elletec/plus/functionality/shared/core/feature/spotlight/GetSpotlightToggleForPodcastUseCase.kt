/*
 * Exposes the podcast spotlight toggle as a stream from the toggle repository and does no work of
 * its own.
 */
package de.elletec.plus.functionality.shared.core.feature.spotlight

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.Flow

class GetSpotlightToggleForPodcastUseCase @Inject constructor(
    private val featuresTogglesRepository: FeatureTogglesRepository,
) {

    /**
     * Returns the repository flow unchanged, so collectors receive each update. Emissions may be
     * null, and callers must treat that case.
     */
    fun getPodcastSpotlightToggle(): Flow<FeatureToggle?> {
        return featuresTogglesRepository.observeToggle(FeatureToggleSpecification.PodcastSpotlight)
    }
}
