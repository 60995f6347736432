package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.Flow

class GetPlayableNotSupportedUseCase(
    private val mediaPlayer: MediaPlayer,
) {
    fun getPlayableNotSupported(): Flow<MediaPlayerPlayable?> {
        return mediaPlayer.getPlayerEvents()
    }
}
