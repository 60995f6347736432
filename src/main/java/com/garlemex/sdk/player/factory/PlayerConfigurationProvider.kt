package com.garlemex.sdk.player.factory

import com.garlemex.sdk.player.api.DeezerPlayerConfiguration

/**
 * Supplies the player configuration it holds.
 */
private class PlayerConfigurationProvider protected constructor() :
    () -> DeezerPlayerConfiguration? {
    /**
     * The configuration of the player.
     */
    var configuration: DeezerPlayerConfiguration? = null
        private set

    /**
     * Returns the held configuration, or null while none is assigned. Only this class can assign
     * it.
     */
    override fun invoke(): DeezerPlayerConfiguration? {
        return configuration
    }

}
