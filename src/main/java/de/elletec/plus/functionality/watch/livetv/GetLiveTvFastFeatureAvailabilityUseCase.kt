package de.elletec.plus.functionality.watch.livetv

import de.elletec.plus.functionality.watch.livetv.abstractions.LiveTvFastFeatureAvailabilityRepository
import javax.inject.Inject

/**
 * Gets a flow of the Fast Feature Availability from the LiveTvFastFeatureAvailabilityRepository.
 *
 * @param fastFeatureAvailabilityRepository The repository to fetch the data from.
 */
class GetLiveTvFastFeatureAvailabilityUseCase @Inject constructor(
    private val fastFeatureAvailabilityRepository: LiveTvFastFeatureAvailabilityRepository,
) {

    /**
     * Returns a flow of the Fast Feature Availability from the LiveTvFastFeatureAvailabilityRepository.
     */
    fun getFastFeatureAvailability() = fastFeatureAvailabilityRepository.getFastFeatureAvailability()
}
