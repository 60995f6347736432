/*
 * Forwards a shuffle toggle request to the injected MediaPlayer without keeping any state of its
 * own.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

class ToggleShuffleModeUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer
) {
    fun toggleShuffleMode() {
        mediaPlayer.toggleShuffleMode()
    }
}
