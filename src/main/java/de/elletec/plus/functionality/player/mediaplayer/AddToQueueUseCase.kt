package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

/**
 * This class holds no state. Queue position is decided entirely by MediaPlayer.enqueue.
 */
class AddToQueueUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    /**
     * @param playable The media item to add to the queue.
     * @param asNext Whether the media item is added as the next item of the queue.
     */
    fun addToQueue(playable: MediaPlayerPlayable, asNext: Boolean) {
        mediaPlayer.enqueue(playable, asNext)
    }
}
