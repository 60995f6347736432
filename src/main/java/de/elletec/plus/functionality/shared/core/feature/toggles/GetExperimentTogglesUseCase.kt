/*
 * Builds a one-time snapshot of every experiment toggle. It finds each sealed subclass of the
 * experiment specification by reflection, then reads the first repository emission for each one in
 * turn.
 */
package de.elletec.plus.functionality.shared.core.feature.toggles

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.ExperimentToggleSpecification
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import kotlinx.coroutines.flow.first

class GetExperimentTogglesUseCase @Inject constructor(
    private val featureTogglesRepository: FeatureTogglesRepository,
) {

    suspend fun getExperimentToggles(): List<FeatureToggle> {
        val toggles = mutableListOf<FeatureToggle>()

        // Every sealed subclass must be an object declaration. For any other subclass
        // objectInstance is null, and the cast then throws.
        val toggleSpecs = ExperimentToggleSpecification::class.sealedSubclasses
            .map { it.objectInstance as ExperimentToggleSpecification }

        // Specifications are read one after another, each suspending for its first emission, so
        // the total wait is the sum of the waits.
        for (toggleSpec in toggleSpecs) {
            val toggle = featureTogglesRepository.observeToggle(toggleSpec).first()
            // Null toggles are skipped. For example, three specifications with one null emission
            // give a list of two.
            if (toggle != null) {
                toggles.add(toggle)
            }
        }

        return toggles
    }
}
