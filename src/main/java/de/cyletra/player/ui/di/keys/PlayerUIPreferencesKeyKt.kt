/*
 * Read-write uiPreferences property on the collection, backed by resolve and put with
 * PlayerUIPreferencesKey.
 */
@file:JvmName("PlayerUIPreferencesKeyKt")

package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.state.di.PlayerDependenciesCollection

var PlayerDependenciesCollection.uiPreferences: PlayerUiPreferencesWrapper
    get() =
        resolve(PlayerUIPreferencesKey)
    set(value) {
        put(PlayerUIPreferencesKey, value)
    }
