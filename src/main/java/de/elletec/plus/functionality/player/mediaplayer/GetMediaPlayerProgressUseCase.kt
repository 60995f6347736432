package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetMediaPlayerProgressUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun getMediaPlayerProgress(): Flow<Pair<Long, Long>?> {
        return mediaPlayer.getPlaylist()
    }
}
