/*
 * Merges the control, audio-settings and video-settings flows into one visibility flag and applies
 * each change on the main dispatcher, leaving the controls untouched during a livestream.
 */
package de.cyletra.player.ui.controls

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Suspends while the combined flow is collected, and distinctUntilChanged drops repeats, so true,
 * true triggers only one show.
 */
internal suspend fun CBCPlayerControls.observeControlsVisibility() {
    // Controls count as visible only while no audio or video settings view is open
    combine(
        getVisibilityFlowOf(),
        getAudioSettingsFlowOf(),
        getVideoSettingsFlowOf()
    ) { controlShowState, showAudioSettings, showVideoSettings ->
        controlShowState && showAudioSettings == null && showVideoSettings == null
    }
        .distinctUntilChanged()
        .collect { isVisible ->
            updateControlsVisibility(isVisible)
        }
}

private fun CBCPlayerControls.updateControlsVisibility(isVisible: Boolean) {
    // Launches instead of waiting, so the collector keeps reading while the UI update runs on
    // Main.
    getPlayerCoroutineScopeOf().launch(Dispatchers.Main) {
        // When isLivestreamPlaying is true, no branch matches and visibility stays as it is.
        when {
            isVisible && !isLivestreamPlaying -> showControls()
            !isVisible && !isLivestreamPlaying -> hideControls()
        }
    }
}
