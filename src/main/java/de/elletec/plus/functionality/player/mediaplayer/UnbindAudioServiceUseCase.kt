package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer

/**
 * Thin wrapper that forwards unbinding to the injected player.
 */
class UnbindAudioServiceUseCase(private val mediaPlayer: MediaPlayer) {

    fun unbindAudioService() {
        mediaPlayer.unbindAudioService()
    }
}
