/*
 * Returns MediaPlayer.getRepeatMode unchanged. GetMediaPlayerRepeatModeUseCase makes the very same
 * call, so both use cases expose the same player method.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetCurrentRepeatModeUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun getCurrentRepeatMode(): Flow<RepeatMode> {
        return mediaPlayer.getRepeatMode()
    }
}
