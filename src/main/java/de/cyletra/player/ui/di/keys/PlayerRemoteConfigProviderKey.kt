/*
 * Dependency key for the remote-config provider; only the preview value has a body here.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.state.di.PlayerDependencyKey
import kotlinx.coroutines.flow.emptyFlow

internal object PlayerRemoteConfigProviderKey : PlayerDependencyKey<PlayerRemoteConfigProviderWrapper> {
    /**
     * Built fresh on each read. Its empty flow completes without emitting, so preview collectors
     * never see a RemoteConfig, not even null.
     */
    override val previewValue: PlayerRemoteConfigProviderWrapper
        get() = PlayerRemoteConfigProviderWrapper(emptyFlow())

    override val liveValue: PlayerRemoteConfigProviderWrapper
        get() = TODO()
}
