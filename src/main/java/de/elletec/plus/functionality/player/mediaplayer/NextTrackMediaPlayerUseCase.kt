package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer

class NextTrackMediaPlayerUseCase(
    private val mediaPlayer: MediaPlayer,
) {
    fun playNextTrack() {
        mediaPlayer.next()
    }
}
