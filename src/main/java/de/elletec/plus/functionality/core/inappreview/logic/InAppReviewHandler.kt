/*
 * Drives the in-app review prompt for one activity. On app start it records when the review toggle
 * was first seen enabled, then launches the review flow if the fallback logic says it is due. On a
 * trigger action it launches the flow whenever the toggle is on. Each successful launch stores the
 * current time as the last trigger, which the fallback check then uses as its starting point.
 */
package de.elletec.plus.functionality.core.inappreview.logic

import android.app.Activity
import dagger.hilt.android.scopes.ActivityScoped
import de.elletec.plus.functionality.core.inappreview.util.ReviewManagerWrapper
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock

@ActivityScoped
class InAppReviewHandler(
    private val manager: ReviewManagerWrapper,
    private val activity: Activity,
    private val getFeatureToggleUseCase: GetFeatureToggleUseCase,
    private val settingsRepository: SettingsRepository,
    private val clock: Clock,
    private val saveFirstInAppReviewToggleOnTimeLogic: SaveFirstInAppReviewToggleOnTimeLogic,
    private val fallbackInAppReviewFlowLogic: FallbackInAppReviewFlowLogic,
) {
    private suspend fun getInAppReviewToggleFlow(): FeatureToggle {
        return getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.InAppReviews).first()
    }

    private suspend fun saveFirstTimeFeatureToggleWasEnabledIfNeeded() {
        if (!saveFirstInAppReviewToggleOnTimeLogic.shouldSaveToggleOnTime()) return

        settingsRepository.getFirstTimeInAppReviewToggleWasEnabled().setValue(
            clock.now().toEpochMilliseconds(),
        )
    }

    private suspend fun startFallbackReviewFlowIfNeeded() {
        if (!fallbackInAppReviewFlowLogic.shouldStartFallbackInAppReviewFlow()) return

        startReviewFlow()
    }

    private suspend fun startReviewFlow() {
        // Only a successful launch updates the last-triggered time; after a failed one the old
        // value stays, so the fallback can still come due.
        val reviewRequestIsSuccessful = manager.launchReviewFlow(activity).first()
        if (!reviewRequestIsSuccessful) return

        settingsRepository.getLastTimeInAppReviewWasTriggered().setValue(
            clock.now().toEpochMilliseconds(),
        )
    }

    suspend fun onAppStart() {
        // Saving runs first, so on the first start with the toggle on, the first-enabled time is
        // written as now before the fallback check, and that check then finds no elapsed time and
        // skips the prompt.
        saveFirstTimeFeatureToggleWasEnabledIfNeeded()
        startFallbackReviewFlowIfNeeded()
    }

    suspend fun onTriggerAction() {
        val inAppReviewFeatureToggle = getInAppReviewToggleFlow()
        if (!inAppReviewFeatureToggle.isEnabled) return

        startReviewFlow()
    }
}
