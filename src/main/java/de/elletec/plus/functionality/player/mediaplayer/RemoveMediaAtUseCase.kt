package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer

class RemoveMediaAtUseCase(
    private val mediaPlayer: MediaPlayer,
) {
    fun removeMediaAt(index: Int) {
        mediaPlayer.playAt(index)
    }
}
