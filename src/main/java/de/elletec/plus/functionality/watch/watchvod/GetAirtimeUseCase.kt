/*
 * Picks the airtime source by content type and returns that repository's Flow unchanged: stations
 * go to the live TV airtime repository, all other types to the VOD one.
 */
package de.elletec.plus.functionality.watch.watchvod

import de.elletec.plus.entities.Airtime
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.functionality.watch.livetv.abstractions.LiveTvAirtimeRepository
import de.elletec.plus.functionality.watch.watchvod.abstractions.AirtimeRepository
import kotlinx.coroutines.flow.Flow

/**
 * Returns the airtime [Flow] of the live tv repository for stations, otherwise the one of the vod repository
 */
class GetAirtimeUseCase internal @Inject constructor(
    private val airtimeRepository: AirtimeRepository,
    private val liveTvAirtimeRepository: LiveTvAirtimeRepository
) {

    fun getAirtime(rrn: String, contentType: ContentType): Flow<LoadEvent<Airtime>> {
        // Only STATION selects live TV; any other ContentType value falls through to the VOD
        // repository.
        return if (contentType == ContentType.STATION) {
            liveTvAirtimeRepository.getAirtime(rrn)
        } else {
            airtimeRepository.getAirtime(rrn)
        }
    }
}
