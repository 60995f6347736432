package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer

class ReorderTrackUseCase(
    private val mediaPlayer: MediaPlayer,
) {
    fun reorderTrack(startPosition: Int, endPosition: Int) {
        mediaPlayer.setPlaybackRange(startPosition, endPosition)
    }
}
