/*
 * Lets code read the settings display provider from the collection with resolve, and install a
 * replacement with put under the same key.
 */
@file:JvmName("PlayerSettingsDisplayStateProviderKeyKt")

package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.settings.PlayerSettingsDisplayStateProvider
import de.cyletra.player.ui.state.di.PlayerDependenciesCollection

var PlayerDependenciesCollection.settingsDisplayStateProvider: PlayerSettingsDisplayStateProvider
    get() =
        resolve(PlayerSettingsDisplayStateProviderKey)
    set(value) {
        put(PlayerSettingsDisplayStateProviderKey, value)
    }
