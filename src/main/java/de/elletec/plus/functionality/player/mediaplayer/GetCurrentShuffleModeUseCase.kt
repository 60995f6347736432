package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetCurrentShuffleModeUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun getCurrentShuffleMode(): Flow<ShuffleMode?> {
        // A null shuffle mode passes through unchanged, so collectors must handle null.
        return mediaPlayer.getShuffleMode()
    }
}
