/*
 * Exposes the live-event explore-teasers toggle as a flow that is enabled only while both the
 * LiveEvents toggle and the LiveEventWatchExploreTeasers toggle are enabled; combine emits once
 * each source has emitted, then again on any change from either.
 */
package de.elletec.plus.functionality.watch.watchvod.discover.liveevent

import javax.inject.Inject
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetLiveEventExploreTeasersFeatureToggleUseCase @Inject constructor(
  private val featuresTogglesRepository: FeatureTogglesRepository,
) {

  operator fun invoke(): Flow<FeatureToggle> =
    combine(
      featuresTogglesRepository.observeToggle(FeatureToggleSpecification.LiveEvents),
      featuresTogglesRepository.observeToggle(FeatureToggleSpecification.LiveEventWatchExploreTeasers),
    ) { live, subNav ->
      FeatureToggle(
        subNav.id,
        live.isEnabled && subNav.isEnabled
      )
    }
}
