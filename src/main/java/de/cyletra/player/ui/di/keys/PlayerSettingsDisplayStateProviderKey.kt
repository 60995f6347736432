/*
 * Dependency key for the settings display state. Live reads create a
 * PlayerSettingsDisplayStateProviderLive, and preview reads get a stub that never leaves CLOSED.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.settings.PlayerSettingsDisplayState
import de.cyletra.player.ui.settings.PlayerSettingsDisplayStateProvider
import de.cyletra.player.ui.settings.PlayerSettingsDisplayStateProviderLive
import de.cyletra.player.ui.state.di.PlayerDependencyKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal object PlayerSettingsDisplayStateProviderKey : PlayerDependencyKey<PlayerSettingsDisplayStateProvider> {
    /**
     * Each read of this getter constructs a new provider, so instances obtained from separate
     * reads do not share state.
     */
    override val liveValue: PlayerSettingsDisplayStateProvider
        get() = PlayerSettingsDisplayStateProviderLive()

    override val previewValue: PlayerSettingsDisplayStateProvider
        get() =
            object : PlayerSettingsDisplayStateProvider {
                // Every call returns a new flow fixed at CLOSED, and open and close change
                // nothing, so preview collectors only ever observe the closed state.
                override fun getState(): StateFlow<PlayerSettingsDisplayState> = MutableStateFlow(PlayerSettingsDisplayState.CLOSED)

                override fun open() {
                    // no-op
                }

                override fun close() {
                    // no-op
                }
            }
}
