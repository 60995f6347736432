/*
 * Abstracts loading a PlayerConfig by id for a given platform and device; results arrive as a Flow
 * of LoadEvent wrappers, so callers collect emissions rather than receiving a plain value.
 */
package de.elletec.plus.functionality.player.mediaplayer.abstractions

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigDeviceLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal

import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface PlayerConfigRepository {
    fun getPlayerConfig(
        id: String,
        platform: PlayerConfigPlatformLocal,
        device: PlayerConfigDeviceLocal
    ): Flow<LoadEvent<PlayerConfig>>
}
