package de.elletec.plus.functionality.watch.livetv

import javax.inject.Inject
import de.elletec.plus.functionality.watch.livetv.abstractions.CatchUpRepository
import kotlinx.datetime.LocalDate

/**
 * Fetches catch-up items of a station from the repository for a specific date.
 */
class GetLiveTvCatchUpItemsUseCase @Inject constructor(
    private val catchUpRepository: CatchUpRepository,
) {

    /**
     * Returns a flow with the catch-up data for the requested [date] and station [stationRrn].
     *
     * @param stationRrn The RRN of the station to fetch catch-up items for
     * @param date The date to fetch catch-up items for
     * @param forceRefresh Whether to force a refresh of the data, or load from cache
     */
    fun getCatchUpItems(
        stationRrn: String,
        date: LocalDate,
        forceRefresh: Boolean,
    ) = catchUpRepository.getCatchUp(stationRrn, date, forceRefresh)
}
