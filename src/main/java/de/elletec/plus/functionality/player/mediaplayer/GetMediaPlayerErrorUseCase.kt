/*
 * Passes MediaPlayer.getError straight through. Its element type is nullable, so collectors must
 * handle null emissions, which are not filtered out here.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetMediaPlayerErrorUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun getMediaPlayerError(): Flow<MediaPlayerError?> {
        return mediaPlayer.getError()
    }
}
