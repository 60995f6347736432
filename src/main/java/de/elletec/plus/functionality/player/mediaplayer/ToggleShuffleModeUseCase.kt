package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer

/**
 * Delegates directly to the player and keeps no state or checks of its own.
 */
class ToggleShuffleModeUseCase(
    private val mediaPlayer: MediaPlayer
) {
    fun toggleShuffleMode() {
        mediaPlayer.toggleShuffleMode()
    }
}
