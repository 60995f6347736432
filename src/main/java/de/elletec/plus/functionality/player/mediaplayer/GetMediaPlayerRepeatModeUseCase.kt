/*
 * Forwards MediaPlayer.getRepeatMode, the same player call that GetCurrentRepeatModeUseCase makes,
 * so either use case can be injected for repeat mode.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetMediaPlayerRepeatModeUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun getMediaPlayerRepeatMode(): Flow<RepeatMode> {
        return mediaPlayer.getRepeatMode()
    }
}
