package de.elletec.plus.functionality.player.mediaplayer.abstractions

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigDeviceLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal

import kotlinx.coroutines.flow.Flow

interface PlayerConfigRepository {
    /**
     * Returns a wildcard flow, so callers must cast or match its elements themselves.
     */
    fun getPlayerConfig(
        id: String,
        platform: PlayerConfigPlatformLocal,
        device: PlayerConfigDeviceLocal
    ): Flow<*>
}
