/*
 * Reports whether the multi-purpose podcast recommendations row is enabled, which needs both the
 * Watch toggle and the PodcastRecommendationsMultiPurposeRow toggle to be on. combine emits
 * nothing until each toggle flow has emitted once, then recomputes whenever either changes, using
 * the latest value of the other.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.functionality.podcast.abstractions.usecases.IsMultiPurposeRecommendationsRowEnabledUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

class IsMultiPurposeRecommendationsRowEnabledUseCaseImpl @Inject constructor(
    private val featureTogglesRepository: FeatureTogglesRepository,
): IsMultiPurposeRecommendationsRowEnabledUseCase {

    override fun invoke(): Flow<Boolean> = combine(
        featureTogglesRepository.observeToggle(FeatureToggleSpecification.Watch),
        featureTogglesRepository.observeToggle(FeatureToggleSpecification.PodcastRecommendationsMultiPurposeRow)
    ) { watchToggle, multiPurposeRowToggle ->
        watchToggle.isEnabled && multiPurposeRowToggle.isEnabled
    }

}
