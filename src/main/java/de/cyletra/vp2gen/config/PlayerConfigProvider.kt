package de.cyletra.vp2gen.config

import de.cyletra.vp2gen.model.meta.PlayerConfig

/**
 * Provides access to [PlayerConfig] through [PlayerConfigProvider.getPlayerConfig]
 * or modifications through [PlayerConfigProvider.setPlayerConfig].
 */
public interface PlayerConfigProvider {
    /**
     * Provides access to the current [PlayerConfig].
     * @throws PlayerConfigNotInitializedException when no [PlayerConfig] was set yet.
     */
    public suspend fun getPlayerConfig(): PlayerConfig

    /**
     * Sets/updates the [PlayerConfig].
     */
    public suspend fun setPlayerConfig(playerConfig: PlayerConfig)
}
