/*
 * Exposes the player's current playback speed to the UI as a StateFlow taken from the get use
 * case, and passes a speed the user picks on to the set use case.
 */
package de.elletec.plus.ui.mobile.shared.podcast.playbackspeed

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.functionality.playbackSpeed.PlaybackSpeed
import de.elletec.plus.functionality.player.mediaplayer.GetPlaybackSpeedUseCase
import de.elletec.plus.functionality.player.mediaplayer.SetPlaybackSpeedUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class PlaybackSpeedViewModel @Inject constructor(
    getPlaybackSpeedUseCase: GetPlaybackSpeedUseCase,
    private val setPlaybackSpeedUseCase: SetPlaybackSpeedUseCase
) : ViewModel() {

    val playbackSpeed: StateFlow<PlaybackSpeed> = getPlaybackSpeedUseCase.getPlaybackSpeedFlow()

    fun selectPlaybackSpeed(selectedPlaybackSpeed: PlaybackSpeed) {
        // Flags the chosen speed as user-set before it is handed on; this changes the caller's own
        // PlaybackSpeed instance.
        selectedPlaybackSpeed.userSet = true
        setPlaybackSpeedUseCase.setPlaybackSpeed(selectedPlaybackSpeed, true)
    }
}
