/*
 * Holds remote config as a flow of nullable values.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.RemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

data class PlayerRemoteConfigProviderWrapper(
    val remoteConfig: Flow<RemoteConfig?>,
) {
    constructor(fromProvider: PlayerRemoteConfigProvider) : this(
        remoteConfig = fromProvider::getRemoteConfig.asFlow(),
    )
}
