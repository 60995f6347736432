package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.Flow

class GetCurrentPlayingIndexUseCase(
    private val mediaPlayer: MediaPlayer,
) {
    fun getCurrentPlayingIndex(): Flow<PlaylistIndex?> {
        return mediaPlayer.getRepeatMode()
    }
}
