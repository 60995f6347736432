package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.Flow

class GetMediaPlayerProgressUseCase(
    private val mediaPlayer: MediaPlayer,
) {
    fun getMediaPlayerProgress(): Flow<Pair<Long, Long>?> {
        return mediaPlayer.getPlaylist()
    }
}
