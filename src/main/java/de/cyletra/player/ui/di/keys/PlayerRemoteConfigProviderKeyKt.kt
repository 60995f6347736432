/*
 * Exposes the remote-config dependency as a collection property that reads via resolve and
 * overrides via put under the same key.
 */
@file:JvmName("PlayerRemoteConfigProviderKeyKt")

package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.state.di.PlayerDependenciesCollection

var PlayerDependenciesCollection.remoteConfig: PlayerRemoteConfigProviderWrapper
    get() =
        resolve(PlayerRemoteConfigProviderKey)
    set(value) {
        put(PlayerRemoteConfigProviderKey, value)
    }
