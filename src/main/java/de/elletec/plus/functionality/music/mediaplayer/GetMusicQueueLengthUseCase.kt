package de.elletec.plus.functionality.music.mediaplayer

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import javax.inject.Inject

public class GetMusicQueueLengthUseCase @Inject constructor(private val mediaPlayer: MediaPlayer) {
    /**
     * Emits the size of each queue the player reports; an empty queue gives 0.
     */
    fun observeQueueLength(): Flow<Int> =
        mediaPlayer.getQueue().map { queue ->
            // The music engine reports its queue as one playable holding the tracks: those are counted.
            queue.sumOf { (it as? MediaPlayerPlayable.Deezer)?.queue?.size ?: 1 }
        }.distinctUntilChanged()
}
