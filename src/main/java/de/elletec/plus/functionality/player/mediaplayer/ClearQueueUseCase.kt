/*
 * clearQueue only calls MediaPlayer.stopPlayback; it does nothing else to the queue and returns
 * nothing.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

class ClearQueueUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun clearQueue() {
        mediaPlayer.stopPlayback()
    }
}
