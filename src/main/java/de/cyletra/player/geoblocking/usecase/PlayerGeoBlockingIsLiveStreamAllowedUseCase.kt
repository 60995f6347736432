/*
 * Decides whether a live stream may play, working on the IO dispatcher. It reads remote config and
 * skips the check when the live-event entitlement check is off. Otherwise it asks the geo-blocking
 * controller for the stream's verdict.
 */
package de.cyletra.player.geoblocking.usecase

import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.RemoteConfig
import de.cyletra.vp2gen.geoblocking.geoblocking.model.PlayerGeoBlockingController
import de.cyletra.vp2gen.geoblocking.model.PlayerGeoBlockingUnauthorizedException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class PlayerGeoBlockingIsLiveStreamAllowedUseCase(
    private val repository: PlayerGeoBlockingController,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun isLiveStreamAllowed(streamId: String): Boolean = withContext(ioDispatcher) {
        val remoteConfig: RemoteConfig = remoteConfigProvider.getRemoteConfig()

        // With the check disabled, every stream is allowed and the controller is never called.
        if (!remoteConfig.entitlement.liveevent.check.enable) {
            return@withContext true
        }

        try {
            repository.checkLiveStream(streamId).isAllowed
        } catch (e: PlayerGeoBlockingUnauthorizedException) {
            Timber.e(e)

            false
        }
    }
}
