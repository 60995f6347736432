package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer

class ClearQueueUseCase(
    private val mediaPlayer: MediaPlayer,
) {
    fun clearQueue() {
        // The queue is cleared through stopPlayback, and no separate queue call is made here.
        mediaPlayer.stopPlayback()
    }
}
