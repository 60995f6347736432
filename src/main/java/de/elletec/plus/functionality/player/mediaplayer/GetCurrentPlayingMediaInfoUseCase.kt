package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetCurrentPlayingMediaInfoUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    /**
     * Emits the metadata of what is playing now, or null while nothing is loaded.
     */
    fun getCurrentPlayingMediaInfo(): Flow<MediaPlayerMetaData?> {
        return mediaPlayer.getMetaData()
    }
}
