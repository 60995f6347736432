package de.elletec.plus.functionality.shared.core.feature.toggles.abstractions

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification

import kotlinx.coroutines.flow.Flow

/**
 * A repository for observing feature toggles from a backing data source.
 *
 * Behavior for a given [FeatureToggleSpecification] is not limited to returning the enabled state.
 * For experiment toggles this additionally contains the name of the variant that a user has been
 * assigned to.
 */
interface FeatureTogglesRepository {

    /**
     * Refreshes the toggles of the backing data source.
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
