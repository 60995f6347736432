/*
 * Exposes the controls API as a dependency collection property backed by PlayerControlsApiKey.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.state.di.PlayerDependenciesCollection
import de.cyletra.vp2gen.PlayerControlsApi

internal var PlayerDependenciesCollection.controlsApi: PlayerControlsApi
    get() = resolve(PlayerControlsApiKey)
    set(value) {
        put(PlayerControlsApiKey, value)
    }
