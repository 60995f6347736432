/*
 * Derives fast feature availability from the WatchLiveTvFast feature toggle and forces it to false
 * on TV devices.
 */
package de.elletec.plus.functionality.watch.livetv.data

import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.watch.livetv.abstractions.LiveTvFastFeatureAvailabilityRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Implementation of [LiveTvFastFeatureAvailabilityRepository] based on the [FeatureTogglesRepository] with an additional
 * [DeviceType] check: the feature is never available on [DeviceType.Tv] devices.
 */
@Singleton
class LiveTvFastFeatureAvailabilityRepositoryImpl @Inject constructor(
    private val featureTogglesRepository: FeatureTogglesRepository,
    private val deviceType: DeviceType,
) : LiveTvFastFeatureAvailabilityRepository {
    override fun getFastFeatureAvailability(): Flow<Boolean> {
        // Each toggle emission maps to a Boolean, and distinctUntilChanged drops repeats. For
        // example, toggle values enabled, enabled, disabled yield only true, false, so
        // flatMapLatest consumers do not restart a load for an unchanged value. On a TV device
        // every emission maps to false, so at most one false is emitted.
        return featureTogglesRepository.observeToggle(FeatureToggleSpecification.WatchLiveTvFast).map { liveTvFastFeature ->
            deviceType !is DeviceType.Tv && liveTvFastFeature.isEnabled
        }.distinctUntilChanged()
    }
}
