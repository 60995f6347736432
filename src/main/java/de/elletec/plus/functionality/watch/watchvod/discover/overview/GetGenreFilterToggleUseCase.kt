/*
 * Reduces the genre filter feature toggle to a flow of its enabled flag, emitting true or false
 * each time the toggle flow from GetFeatureToggleUseCase emits.
 */
package de.elletec.plus.functionality.watch.watchvod.discover.overview

import javax.inject.Inject
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetGenreFilterToggleUseCase @Inject constructor(private val featureToggleUseCase: GetFeatureToggleUseCase) {

  operator fun invoke(): Flow<Boolean> =
    featureToggleUseCase(FeatureToggleSpecification.GenreFilterToggle).map { it.isEnabled }

}
