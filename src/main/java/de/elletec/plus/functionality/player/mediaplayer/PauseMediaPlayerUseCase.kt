package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer

class PauseMediaPlayerUseCase(
    private val mediaPlayer: MediaPlayer,
) {
    fun pausePlayback() {
        mediaPlayer.pause()
    }
}
