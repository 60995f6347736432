/*
 * Decides whether the first-enabled time of the in-app review toggle still needs to be stored:
 * only when no positive timestamp is saved and the toggle is currently enabled.
 */
package de.elletec.plus.functionality.core.inappreview.logic

import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.first

class SaveFirstInAppReviewToggleOnTimeLogic(
    private val getFeatureToggleUseCase: GetFeatureToggleUseCase,
    private val settingsRepository: SettingsRepository,
) {
    private suspend fun getInAppReviewToggleFlow(): FeatureToggle {
        return getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.InAppReviews).first()
    }

    suspend fun shouldSaveToggleOnTime(): Boolean {
        val firstTimeFeatureToggleWasEnabled = settingsRepository.getFirstTimeInAppReviewToggleWasEnabled().value
        return when {
            // Any positive value means it was already saved, so the toggle is not read at all;
            // zero or a negative value falls through to the toggle's current state.
            firstTimeFeatureToggleWasEnabled > 0L -> false
            else -> getInAppReviewToggleFlow().isEnabled
        }
    }
}
