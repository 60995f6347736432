package de.elletec.plus.functionality.watch.livetv

import de.elletec.plus.functionality.watch.livetv.abstractions.StationDetailsRepository
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Retrieves the details of a fast channel from the [StationDetailsRepository].
 */
class GetFastChannelDetailsUseCase @Inject constructor(
    private val stationDetailsRepository: StationDetailsRepository,
) {

    /**
     * Retrieves the details of the fast channel identified by [fastChannelRrn].
     *
     * @param fastChannelRrn The rrn of the fast channel to retrieve details for
     * @param forceRefresh Whether to force a refresh of the data, or load from cache
     */
    fun getFastChannelDetails(fastChannelRrn: String, forceRefresh: Boolean) =
        stationDetailsRepository.getStationDetails(
            fastChannelRrn,
            AtomicBoolean(forceRefresh).getAndSet(false)
        )
}
