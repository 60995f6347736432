/*
 * Exposes the library downloads availability toggle as a stream from the toggle repository and
 * adds no logic of its own.
 */
package de.elletec.plus.functionality.shared.core.feature.download

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.Flow

class GetDownloadFeatureToggleForLibraryUseCase @Inject constructor(
    private val featuresTogglesRepository: FeatureTogglesRepository,
) {

    /**
     * Returns the repository flow unchanged, so callers see every later change while collecting.
     * Emissions may be null, which callers must handle.
     */
    fun getLibraryDownloadsAvailability(): Flow<FeatureToggle?> {
        return featuresTogglesRepository.observeToggle(FeatureToggleSpecification.LibraryDownloadsAvailability)
    }
}
