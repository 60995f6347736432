package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetCurrentPlayingMediaInfoUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    /**
     * Each emission is the whole queue, and an empty queue arrives as an empty list, never null.
     */
    fun getCurrentPlayingMediaInfo(): Flow<List<PlaylistItem>> {
        return mediaPlayer.getQueue()
    }
}
