/*
 * Forwards check, heartbeat and stop calls to the network data source. Each call adds an access
 * token from the session provider and a device UUID read from preferences. All three take the same
 * purpose and rrn, and each returns the data source's result unchanged.
 */
package de.cyletra.player.pppdata.streamcheck

import de.cyletra.vp2gen.config.PlayerSessionProvider
import de.cyletra.vp2gen.core.player.PlayerPreferences

@Deprecated(
    "With deprecation of the cas cookie we will move to a new player api."
)
class ConcurrentStreamRepository(
    private val ccsNetworkDataSource: ConcurrentStreamCheckNetworkDataSource,
    private val sessionProvider: PlayerSessionProvider,
    private val playerPreferences: PlayerPreferences,
) {
    /**
     * Read from preferences on first use only, then reused for every later call on this instance.
     */
    private val deviceUuid by lazy {
        playerPreferences.getFoundationPlayerDeviceUuid()
    }

    /**
     * The access token is requested again on each call rather than stored here.
     */
    suspend fun check(purpose: String, rrn: String) =
        ccsNetworkDataSource.check(sessionProvider.accessToken(), purpose, rrn, deviceUuid)

    suspend fun heartbeat(purpose: String, rrn: String) =
        ccsNetworkDataSource.heartbeat(sessionProvider.accessToken(), purpose, rrn, deviceUuid)

    suspend fun stop(purpose: String, rrn: String) =
        ccsNetworkDataSource.stop(sessionProvider.accessToken(), purpose, rrn, deviceUuid)
}
