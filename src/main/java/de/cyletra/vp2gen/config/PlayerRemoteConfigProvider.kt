package de.cyletra.vp2gen.config

import de.cyletra.vp2gen.model.meta.PlayerClient

/**
 * Provides access to remote player configuration.
 */
public interface PlayerRemoteConfigProvider {

    public fun getUrl(client: PlayerClient): String

    public suspend fun getRemoteConfig(): RemoteConfig
}
