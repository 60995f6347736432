/*
 * Passes repeat-mode changes straight to the injected MediaPlayer and keeps no state, so the
 * MediaPlayer implementation decides any sequence of modes.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

/**
 * Toggles the repeat mode of the [MediaPlayer].
 */
internal class ToggleRepeatModeUseCase @Inject constructor(private val mediaPlayer: MediaPlayer) {

    fun toggleRepeatMode() {
        mediaPlayer.toggleRepeatMode()
    }

}
