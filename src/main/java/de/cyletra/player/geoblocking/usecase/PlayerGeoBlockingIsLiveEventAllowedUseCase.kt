/*
 * Decides whether a live event may play, reading the separate live-event switch in remote config.
 * When the check is off, everything is allowed. Otherwise the controller's live-event check runs
 * on the injected IO dispatcher.
 */
package de.cyletra.player.geoblocking.usecase

import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.geoblocking.geoblocking.model.PlayerGeoBlockingController
import de.cyletra.vp2gen.geoblocking.model.PlayerGeoBlockingUnauthorizedException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class PlayerGeoBlockingIsLiveEventAllowedUseCase(
    private val repository: PlayerGeoBlockingController,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend operator fun invoke(
        eventId: String,
    ): Boolean {
        return withContext(ioDispatcher) {
            // Skips the controller entirely and allows playback when the live-event check is off.
            if (!remoteConfigProvider.getRemoteConfig().entitlement.liveevent.check.enable) return@withContext true
            return@withContext try {
                // The event id is passed as the controller's bokey argument.
                repository.checkLiveEvent(
                    bokey = eventId,
                ).isAllowed
            } catch (etoken: PlayerGeoBlockingUnauthorizedException) {
                // Only this exception type is caught and mapped to a refusal. Other errors
                // propagate.
                Timber.e(etoken)
                false
            }
        }
    }
}
