package de.elletec.plus.functionality.music.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.flow.map
import javax.inject.Inject

public class GetMusicQueueLengthUseCase @Inject constructor(private val mediaPlayer: MediaPlayer) {
    /**
     * Emits the size of each queue the player reports; an empty queue gives 0.
     */
    fun observeQueueLength(): Flow<Int> =
        FlowKt.z(
            mediaPlayer.observeQueue().map { queue ->
                queue.size
            }
        )
}
