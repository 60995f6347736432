package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.Flow

class GetMediaPlayerExactProgressUseCase(
    private val mediaPlayer: MediaPlayer,
) {
    fun getMediaPlayerExactProgress(): Flow<Long> {
        return mediaPlayer.getCurrentIndex()
    }
}
