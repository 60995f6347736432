/*
 * Builds a live snapshot of the inputs that gate the in-app review prompt by combining three
 * settings preference streams and the InAppReviews feature toggle into one Data value. Each time
 * any source emits, combine re-runs the lambda with the latest value of every source, and nothing
 * is emitted until all four have emitted once. Stored values are compared against
 * environment.appVersionCode, so each field speaks only for the current app version.
 */
package de.elletec.plus.functionality.core.inappreview.usecases

import javax.inject.Inject
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetInAppReviewDataUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val featureTogglesRepository: FeatureTogglesRepository,
    private val environment: Environment
) {
    data class Data(
        val appStartedCounter: Int,
        val appCrashed: Boolean,
        val reviewDialogShown: Boolean,
        val featureToggleIsEnabled: Boolean
    ) {
        /**
         * trimIndent strips the common leading whitespace, so each field prints on its own
         * unindented line.
         */
        override fun toString(): String {
            return """
                appStartedCounter: $appStartedCounter,
                appCrashed: $appCrashed,
                reviewDialogShown: $reviewDialogShown,
                featureToggleIsEnabled: $featureToggleIsEnabled
            """.trimIndent()
        }
    }

    operator fun invoke(): Flow<Data> {
        return combine(
            settingsRepository.onboardingPreference.values,
            settingsRepository.deviceIdentifierPreference.values,
            settingsRepository.regionPreference.values,
            featureTogglesRepository.observeToggle(FeatureToggleSpecification.InAppReviews)
        ) { lastShownAtVersionCodes,
            lastCrashedAtVersionCode,
            lastRegistrationShownAtVersion,
            inAppReviewToggle ->
            val currentVersion = environment.appVersionCode
            Data(
                appStartedCounter = lastRegistrationShownAtVersion?.let { startInformation ->
                    val (versionCode, currentCount) = startInformation
                    // The third source holds a version code and a count, and the count is used
                    // only when that version matches the current one; a null value or another
                    // version yields 0, e.g. (42, 3) gives 3 on version 42 but 0 on version 43.
                    if (currentVersion == versionCode) {
                        currentCount
                    } else {
                        null
                    }
                } ?: 0,
                appCrashed = lastCrashedAtVersionCode == environment.appVersionCode,
                reviewDialogShown = lastShownAtVersionCodes.contains(currentVersion),
                featureToggleIsEnabled = inAppReviewToggle.isEnabled
            )
        }
    }
}
