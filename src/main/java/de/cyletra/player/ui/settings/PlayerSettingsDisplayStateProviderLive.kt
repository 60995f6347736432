/*
 * Holds the open or closed settings state in a MutableStateFlow that starts as CLOSED. open and
 * close overwrite it, and getState exposes a read-only view for collectors.
 */
package de.cyletra.player.ui.settings

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayerSettingsDisplayStateProviderLive :
   PlayerSettingsDisplayStateProvider {

   private val state = MutableStateFlow(PlayerSettingsDisplayState.CLOSED)

   override fun open() {
      // A StateFlow skips values equal to the current one, so repeated open calls notify
      // collectors once.
      state.value = PlayerSettingsDisplayState.OPEN
   }

   override fun close() {
      state.value = PlayerSettingsDisplayState.CLOSED
   }

   override fun getState(): StateFlow<PlayerSettingsDisplayState> = state.asStateFlow()
}
