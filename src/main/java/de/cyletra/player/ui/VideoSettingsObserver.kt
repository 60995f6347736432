package de.cyletra.player.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoSettingsObserver(
  private val fragment: PlayerFragment,
) {

  suspend fun observe() {
    fragment.viewModel?.videoSettingsDataFlow?.collect { videoSettings ->
      // The view is updated on the main thread in the fragment's own scope
      fragment.fragmentScope.launch(Dispatchers.Main) {
        // A null emission is skipped, so the UI keeps the last non-null settings.
        videoSettings?.let {
          fragment.playerUi.setVideoSettingsData(videoSettings)
        }
      }
    }
  }
}
