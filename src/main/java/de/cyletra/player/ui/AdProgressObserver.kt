/*
 * Relays each non-null ad progress value from the fragment's provider to its view model, wrapped
 * as a fullscreen-ad update inside a root action.
 */
package de.cyletra.player.ui

import de.cyletra.player.ui.state.PlayerFullscreenAdReducer
import de.cyletra.player.ui.state.PlayerRootReducer
import kotlinx.coroutines.flow.filterNotNull

class AdProgressObserver(
  private val fragment: PlayerFragment
) {

  suspend fun observe() {
    // Without a provider, nothing is collected.
    val adProvider = fragment.getAdProgressProvider() ?: return
    adProvider.adProgressFlow.filterNotNull().collect { progress ->
      fragment.requireViewModel().emitFullscreenAd(
        PlayerRootReducer.Action.FullscreenAdAction(
          PlayerFullscreenAdReducer.Action.UpdateAdProgressValue(
            value = progress,
          )
        )
      )
    }
  }
}
