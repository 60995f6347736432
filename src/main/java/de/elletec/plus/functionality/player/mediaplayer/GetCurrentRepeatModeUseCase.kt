package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.Flow

class GetCurrentRepeatModeUseCase(
    private val mediaPlayer: MediaPlayer,
) {
    fun getCurrentRepeatMode(): Flow<List<PlaylistIndex>> {
        return mediaPlayer.getBufferedProgress()
    }
}
