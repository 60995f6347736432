/*
 * Adds a playable by delegating to MediaPlayer.addPlayable and passes asNext through unchanged;
 * the use case keeps no state of its own.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

class SyncAddToQueueUseCase @Inject constructor(private val mediaPlayer: MediaPlayer) {

    suspend fun addToQueue(playable: MediaPlayerPlayable, asNext: Boolean) {

        mediaPlayer.addPlayable(playable, asNext)
    }
}
