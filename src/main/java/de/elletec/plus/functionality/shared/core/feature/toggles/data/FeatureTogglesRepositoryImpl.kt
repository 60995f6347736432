/*
 * Forwards both repository operations unchanged to the injected UnleashDataSource, so refreshing
 * and observing toggles both go through that one source. Dagger keeps a single instance of this
 * class in its scoped component.
 */
package de.elletec.plus.functionality.shared.core.feature.toggles.data

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api.UnleashDataSource
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class FeatureTogglesRepositoryImpl @Inject constructor(
    private val unleashDataSource: UnleashDataSource
) : FeatureTogglesRepository {

    override suspend fun refreshToggles() {
        unleashDataSource.refreshToggles()
    }

    /**
     * Returns whatever flow the data source builds for this spec, with nothing added or filtered.
     */
    override fun observeToggle(toggleSpec: FeatureToggleSpecification) =
        unleashDataSource.observeToggle(toggleSpec)
}
