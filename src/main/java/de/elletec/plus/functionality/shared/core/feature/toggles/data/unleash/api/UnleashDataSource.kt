package de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification

import kotlinx.coroutines.flow.Flow

/**
 * Data source for Unleash feature toggle state.
 */
interface UnleashDataSource {

    /**
     * Refreshes the toggles of the Unleash client.
     */
    suspend fun refreshToggles()

    /**
     * Observe changes of the feature [toggleSpec].
     *
     * @param toggleSpec The toggle specification to observe.
     * @return A flow of [FeatureToggle] states for the given specification.
     */
    fun observeToggle(toggleSpec: FeatureToggleSpecification): Flow<FeatureToggle>
}
