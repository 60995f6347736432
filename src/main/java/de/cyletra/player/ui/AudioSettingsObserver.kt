package de.cyletra.player.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioSettingsObserver(
  private val fragment: PlayerFragment,
) {

  suspend fun observe() {
    // Returns at once without collecting when the view model or its flow is null.
    fragment.viewModel?.audioSettingsDataFlow?.collect { audioSettings ->
      // The view is updated on the main thread in the fragment's own scope
      fragment.fragmentScope.launch(Dispatchers.Main) {
        fragment.playerUi.setAudioSettingsData(audioSettings)
      }
    }
  }
}
