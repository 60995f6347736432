/*
 * Gives callers a stream for any toggle specification they pass in, taken straight from the toggle
 * repository.
 */
package de.elletec.plus.functionality.shared.core.feature.toggles

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.Flow

class GetFeatureToggleUseCase @Inject constructor(
    private val featuresTogglesRepository: FeatureTogglesRepository,
) {

    /**
     * The spec is chosen by the caller, not fixed here. Emissions are typed non-null, so
     * collectors need no null check.
     */
    fun getFeatureToggle(toggleSpec: FeatureToggleSpecification): Flow<FeatureToggle> {
        return featuresTogglesRepository.observeToggle(toggleSpec)
    }
}
