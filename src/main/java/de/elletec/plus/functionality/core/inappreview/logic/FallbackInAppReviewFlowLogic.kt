/*
 * Decides whether the fallback review prompt is due, using the in-app review toggle and two stored
 * epoch-millisecond timestamps from the settings repository. It returns true only when the toggle
 * is on, a first-enabled time is recorded, and the time since the later timestamp exceeds the
 * provider's fallback time.
 */
package de.elletec.plus.functionality.core.inappreview.logic

import de.elletec.plus.functionality.core.inappreview.util.InAppReviewFallbackTimeProvider
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlin.math.max

class FallbackInAppReviewFlowLogic(
    private val settingsRepository: SettingsRepository,
    private val clock: Clock,
    private val fallbackTimeProvider: InAppReviewFallbackTimeProvider,
    private val getFeatureToggleUseCase: GetFeatureToggleUseCase,
) {
    /**
     * Takes only the first emitted toggle value, so the check reads the current state once instead
     * of collecting further updates.
     */
    private suspend fun getInAppReviewToggleFlow(): FeatureToggle {
        return getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.InAppReviews).first()
    }

    suspend fun shouldStartFallbackInAppReviewFlow(): Boolean {
        val inAppReviewFeatureToggle = getInAppReviewToggleFlow()
        val firstTimeFeatureToggleWasEnabled = settingsRepository.getFirstTimeInAppReviewToggleWasEnabled().value
        return when {
            // A zero first-enabled time means none was stored yet, so no fallback runs until
            // SaveFirstInAppReviewToggleOnTimeLogic has recorded one.
            !inAppReviewFeatureToggle.isEnabled || firstTimeFeatureToggleWasEnabled == 0L -> false
            else -> {
                // The fallback is due once the fallback time has passed since the later of
                // the toggle's first activation and the last triggered review.
                val lastExecution =
                    max(settingsRepository.getLastTimeInAppReviewWasTriggered().value, firstTimeFeatureToggleWasEnabled)
                val currentMoment = clock.now().toEpochMilliseconds()
                // The comparison is strictly greater: with lastExecution 1000, now 5000 and
                // fallback time 3000, 4000 > 3000 gives true, while exactly 3000 elapsed gives
                // false.
                currentMoment - lastExecution > fallbackTimeProvider.getFallbackTime()
            }
        }
    }
}
