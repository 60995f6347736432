/*
 * Exposes, as a flow, the feature toggle that decides whether live event details use the V2 query.
 */
package de.elletec.plus.functionality.watch.liveevent

import javax.inject.Inject
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.Flow

class GetFeatureToggleForLiveEventsV2QueryUseCase @Inject constructor(
    private val featuresTogglesRepository: FeatureTogglesRepository,
) {
    /**
     * GetLiveEventDetailsUseCase reads isEnabled from each emission to choose its repository.
     */
    fun observeV2QueryToggle(): Flow<FeatureToggle> =
        featuresTogglesRepository.observeToggle(FeatureToggleSpecification.LiveEventWatchLiveEventsV2QueryEnabled)
}
