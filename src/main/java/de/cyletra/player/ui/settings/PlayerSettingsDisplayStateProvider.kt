/*
 * Contract to open or close the player settings and to observe that state as a StateFlow.
 */
package de.cyletra.player.ui.settings

import kotlinx.coroutines.flow.StateFlow

interface PlayerSettingsDisplayStateProvider {
   fun open()
   fun close()
   fun getState(): StateFlow<PlayerSettingsDisplayState>
}
