/*
 * Passes a geo-blocking lookup for an rrn straight to the network data source, adding no caching
 * or mapping.
 */
package de.cyletra.player.pppdata.geoblocking

import de.cyletra.player.pppdata.geoblocking.service.GeoBlockedData
import de.cyletra.player.pppdata.geoblocking.service.GeoBlockedDataNetworkDataSource

class GeoBlockingRepository(
    private val dataSource: GeoBlockedDataNetworkDataSource,
) {
    suspend fun getGeoBlockedData(rrn: String): GeoBlockedData = dataSource.getGeoBlockedData(rrn)
}
