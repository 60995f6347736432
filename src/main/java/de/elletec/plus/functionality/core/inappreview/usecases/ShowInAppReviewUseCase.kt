/*
 * Decides whether to show the in-app review prompt and, if so, launches it on the current
 * activity. invoke checks four criteria in a fixed order, stops at the first that fails and logs
 * why. Only when all of them pass does it fetch the active activity and start the review flow
 * through ReviewManagerWrapper. The app is marked as rated only after the wrapper reports success.
 */
package de.elletec.plus.functionality.core.inappreview.usecases

import javax.inject.Inject
import de.elletec.plus.framework.utils.ActiveActivityProvider
import de.elletec.plus.functionality.core.inappreview.logic.AppNeverCrashedCriteria
import de.elletec.plus.functionality.core.inappreview.logic.AppRatedCriteria
import de.elletec.plus.functionality.core.inappreview.logic.AppStartCountCriteria
import de.elletec.plus.functionality.core.inappreview.logic.FeatureToggleCriteria
import de.elletec.plus.functionality.core.inappreview.util.ReviewManagerWrapper
import de.elletec.plus.functionality.utils.core.logger.Logger
import kotlinx.coroutines.flow.first

class ShowInAppReviewUseCase @Inject constructor(
    private val featureToggleCriteriaLogic: FeatureToggleCriteria,
    private val appStartCountLogic: AppStartCountCriteria,
    private val appNeverCrashedLogic: AppNeverCrashedCriteria,
    private val appRatedLogic: AppRatedCriteria,
    private val manager: ReviewManagerWrapper,
    private val activeActivityProvider: ActiveActivityProvider,
    private val logger: Logger
) {
    suspend operator fun invoke() {
        // Later criteria are not evaluated once an earlier one fails, e.g. a disabled toggle skips
        // the start count check.
        when {
            !featureToggleCriteriaLogic.isEnabled() -> logger.d(msg = "Feature toggle is disabled")

            !appStartCountLogic.isStartCountMet() -> logger.d(msg = "App start count is not fulfilled")

            !appNeverCrashedLogic.hasNeverCrashed() -> logger.d(msg = "App has crashed before")

            appRatedLogic.isAppRated() -> logger.d(msg = "App has already been rated")

            else -> triggerInAppReviewFlow()
        }
    }

    private suspend fun triggerInAppReviewFlow() {
        val activity = activeActivityProvider.currentActivity()
        if (activity == null) {
            logger.d(msg = "No active activity found")
            return
        }
        // first() suspends until the wrapper emits once and then cancels the flow; true means the
        // review request succeeded, not that the user left a rating.
        val successful = manager.startReviewFlow(activity).first()
        if (successful == true) {
            logger.d(msg = "Review process was triggered")
            appRatedLogic.markAppRated()
        } else {
            logger.d(msg = "Failed to start review flow")
        }
    }
}
