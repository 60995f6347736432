/*
 * Reports whether in-app reviews are switched on by suspending for the first value of the
 * InAppReviews feature toggle flow; a null toggle falls back to the specification's default for
 * when the toggle is unreachable.
 */
package de.elletec.plus.functionality.core.inappreview.logic

import javax.inject.Inject
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.first

class FeatureToggleCriteria @Inject constructor(
    private val getFeatureToggleUseCase: GetFeatureToggleUseCase
) {

    private val inAppReviews = FeatureToggleSpecification.InAppReviews

    suspend fun isEnabled(): Boolean =
        getFeatureToggleUseCase.getFeatureToggle(inAppReviews).first()?.isEnabled
            ?: inAppReviews.defaultValueIfUnreachable
}
