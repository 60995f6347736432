/*
 * Works out how long a player release may take. It uses the remote config's entry for this
 * device's build model, falls back to the config default, and keeps the result within a fixed
 * range.
 */
package de.cyletra.vp2gen.core.player.usecase

import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.util.DeviceDetection

class PlayerReleaseTimeoutUseCase(
    private val deviceDetection: DeviceDetection,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
) {

    suspend fun getReleaseTimeoutMs(): Long {
        val deviceModel = deviceDetection.buildModel
        val releaseTimeout = remoteConfigProvider.getRemoteConfig().metrics.releaseTimeout

        // Only an exact model match is used. For example, an unlisted model with a default of 6000
        // falls outside 1000..4999, so it gets 1000.
        val timeoutForModel = releaseTimeout.devices
            .find { it.device == deviceModel }
            ?.releaseTimeoutMs
            ?: releaseTimeout.defaultReleaseTimeoutMs

        // if the timeout is not within a reasonable range, use 1 second
        return if (timeoutForModel in 1000..4999) timeoutForModel else 1000
    }

}
