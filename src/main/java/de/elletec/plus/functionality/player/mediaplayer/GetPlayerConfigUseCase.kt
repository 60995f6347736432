/*
 * Streams the player config for an id, platform and device, and enriches each successful load with
 * advertising looked up by the same id. Loading and error events pass through as they are, so only
 * Success values carry ad slots and live stream query parameters.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.entities.common.dataOrNull
import de.elletec.plus.functionality.player.mediaplayer.abstractions.PlayerConfigRepository
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigDeviceLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.shared.advertising.abstractions.AdvertisingRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetPlayerConfigUseCase @Inject constructor(
    private val playerConfigRepository: PlayerConfigRepository,
    private val advertisingRepository: AdvertisingRepository,
) {
    fun observePlayerConfig(
        id: String,
        platform: PlayerConfigPlatformLocal,
        device: PlayerConfigDeviceLocal,
    ): Flow<LoadEvent<PlayerConfig>> = playerConfigRepository
        .getPlayerConfig(id = id, platform = platform, device = device)
        .map { playerConfigLoadEvent ->
            when (playerConfigLoadEvent) {
                is LoadEvent.Loading,
                is LoadEvent.Error,
                -> playerConfigLoadEvent

                is LoadEvent.Success -> {
                    val playerConfig = playerConfigLoadEvent.data
                    // Advertising is fetched again for every Success the repository emits; when
                    // dataOrNull gives null, the config gets no ad slots and an empty parameter
                    // map, and the event stays a Success.
                    val advertising = advertisingRepository.getAdvertising(id).dataOrNull()
                    val playoutVariants = playerConfig.playoutVariants
                    val adSlots = advertising?.slots ?: emptyList()
                    // Null entries are skipped and associate keeps the last value for a repeated
                    // key, so parameters a=1 then a=2 end up as a=2.
                    val liveStreamQueryParameters = advertising?.ssaiAdCallParameter
                        ?.filterNotNull()?.associate { it.key to it.value }
                        ?: emptyMap()
                    LoadEvent.Success(
                        playerConfig.copy(
                            playoutVariants = playoutVariants,
                            adSlots = adSlots,
                            liveStreamQueryParameters = liveStreamQueryParameters,
                        ),
                    )
                }
            }
        }
}
