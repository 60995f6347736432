package de.elletec.plus.functionality.watch.livetv

import de.elletec.plus.functionality.watch.livetv.abstractions.LiveTvFastFeatureAvailabilityRepository

/**
 * Gets a flow of the Fast Feature Availability from the LiveTvFastFeatureAvailabilityRepository.
 *
 * @param fastFeatureAvailabilityRepository The repository to fetch the data from.
 */
class GetLiveTvFastFeatureAvailabilityUseCase(
    private val fastFeatureAvailabilityRepository: LiveTvFastFeatureAvailabilityRepository,
) {

    /**
     * Returns a flow of the Fast Feature Availability from the LiveTvFastFeatureAvailabilityRepository.
     */
    fun getFastFeatureAvailability() = fastFeatureAvailabilityRepository.getFastFeatureAvailability()
}
