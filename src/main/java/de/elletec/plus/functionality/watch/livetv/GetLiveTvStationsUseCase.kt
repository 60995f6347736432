package de.elletec.plus.functionality.watch.livetv

import de.elletec.plus.functionality.watch.livetv.abstractions.LiveTvDetailsRepository
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Fetches Live TV stations from the repository.
 */
class GetLiveTvStationsUseCase @Inject constructor(
    private val liveTvDetailsRepository: LiveTvDetailsRepository,
) {

    /**
     * Returns a flow with the Live TV station details.
     *
     * @param forceRefresh Whether to force a refresh of the data, or load from cache
     */
    fun getLiveTvStations(forceRefresh: Boolean) =
        liveTvDetailsRepository.getDetails(AtomicBoolean(forceRefresh).getAndSet(false))
}
