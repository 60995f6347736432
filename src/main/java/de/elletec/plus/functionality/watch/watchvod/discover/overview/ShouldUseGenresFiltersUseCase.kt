/*
 * Turns the feature toggle for WatchGenreFilters into a flow of booleans that says whether the
 * watch genre filters should be used.
 */
package de.elletec.plus.functionality.watch.watchvod.discover.overview

import javax.inject.Inject
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ShouldUseGenresFiltersUseCase @Inject constructor(
    private val featureToggleUseCase: GetFeatureToggleUseCase,
) {
    /**
     * Emits one value for each toggle emission, taken from its isEnabled flag.
     */
    operator fun invoke(): Flow<Boolean> =
        featureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.WatchGenreFilters).map {
            it.isEnabled
        }
}
