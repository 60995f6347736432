/*
 * Exposes, as a flow, the feature toggle for the play button on the live event details page.
 */
package de.elletec.plus.functionality.watch.liveevent

import javax.inject.Inject
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.Flow

class GetFeatureToggleForLiveEventDetailsPlayButtonUseCase @Inject constructor(
    private val featuresTogglesRepository: FeatureTogglesRepository,
) {
    /**
     * Returns the repository's flow for this single specification directly, with no mapping or
     * filtering.
     */
    fun observePlayButtonToggle(): Flow<FeatureToggle> =
        featuresTogglesRepository.observeToggle(FeatureToggleSpecification.LiveEventWatchDetailPagePlayButtonAlways)
}
