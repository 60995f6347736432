/*
 * Adds a read-write sizeChangeProvider property to the collection, resolving and storing the value
 * through PlayerSizeChangeProviderKey.
 */
@file:JvmName("PlayerSizeChangeProviderKeyKt")

package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.pip.PlayerSizeChangedProvider
import de.cyletra.player.ui.state.di.PlayerDependenciesCollection

var PlayerDependenciesCollection.sizeChangeProvider: PlayerSizeChangedProvider
    get() =
        resolve(PlayerSizeChangeProviderKey)
    set(value) {
        put(PlayerSizeChangeProviderKey, value)
    }
