/*
 * Exposes, as a flow, whether the search banner toggle is on. It re-emits whenever the toggle
 * repository emits.
 */
package de.elletec.plus.functionality.search

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Whether the search screen shows its banner (the SearchBanner toggle).
 */
class ShowBannerFeatureToggleUseCase @Inject constructor(
    private val featureTogglesRepository: FeatureTogglesRepository,
) {
    /**
     * Each toggle emission maps to its isEnabled flag. Equal consecutive values pass through,
     * since nothing filters duplicates.
     */
    operator fun invoke(): Flow<Boolean> =
        featureTogglesRepository.observeToggle(FeatureToggleSpecification.SearchBanner).map { it.isEnabled }
}
