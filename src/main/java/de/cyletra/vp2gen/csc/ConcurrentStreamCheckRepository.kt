/*
 * Forwards the start, heartbeat and stop calls of the concurrent stream check to the network data
 * source. Each call passes the access token from the session provider at call time and a fixed
 * session key.
 */
package de.cyletra.vp2gen.csc

import de.cyletra.vp2gen.config.PlayerSessionProvider
import de.cyletra.vp2gen.core.player.PlayerPreferences

class ConcurrentStreamCheckRepository(
    private val cscNetworkDataSource: ConcurrentStreamCheckNetworkDataSource,
    private val sessionProvider: PlayerSessionProvider,
    private val playerPreferences: PlayerPreferences,
) {
    /**
     * Read from preferences once, on first use, so later changes to that preference do not reach
     * this instance.
     */
    private val sessionKey by lazy { playerPreferences.getFoundationPlayerDeviceUuid() }

    suspend fun heartbeat(): ConcurrentStreamCheckResponse<HeartbeatError> =
        cscNetworkDataSource.heartbeat(sessionProvider.accessToken(), sessionKey)

    suspend fun start(): ConcurrentStreamCheckResponse<StartError> =
        cscNetworkDataSource.start(sessionProvider.accessToken(), sessionKey)

    suspend fun stop(): ConcurrentStreamCheckResponse<StopError> =
        cscNetworkDataSource.stop(sessionProvider.accessToken(), sessionKey)
}
