package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer

class PreviousTrackMediaPlayerUseCase(
    private val mediaPlayer: MediaPlayer,
) {
    fun playPreviousTrack() {
        mediaPlayer.previous()
    }
}
