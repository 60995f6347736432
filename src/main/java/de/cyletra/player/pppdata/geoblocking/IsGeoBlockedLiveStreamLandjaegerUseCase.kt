/*
 * Delegates the geo-blocking lookup for an rrn to the repository unchanged.
 */
package de.cyletra.player.pppdata.geoblocking

class IsGeoBlockedLiveStreamLandjaegerUseCase constructor(
    private val repository: GeoBlockingRepository,
) {
    suspend fun execute(rrn: String) = repository.getGeoBlockedData(rrn)
}
