/*
 * Reads the watch exclude content toggle once and turns it into a plain yes or no answer, taking
 * only the first value the toggle repository emits for that specification.
 */
package de.elletec.plus.functionality.shared.core.excludelists

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.first

class GetExcludedWatchTitlesFeatureToggleUseCase @Inject constructor(
    private val featureTogglesRepository: FeatureTogglesRepository,
) {
    /**
     * Suspends until the first emission arrives. A null toggle and a disabled toggle both give
     * false, because only an exact true passes the == true check.
     */
    suspend fun isWatchExcludeEnabled(): Boolean =
        featureTogglesRepository.observeToggle(
            FeatureToggleSpecification.WatchExcludeContent
        ).first()?.isEnabled == true
}
