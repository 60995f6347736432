package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.Flow

class GetMediaPlayerRepeatModeUseCase(
    private val mediaPlayer: MediaPlayer,
) {
    fun getMediaPlayerRepeatMode(): Flow<RepeatMode?> {
        return mediaPlayer.getBufferedProgress()
    }
}
