/*
 * Forwards MediaPlayer.getExactPlayerProgress, while GetMediaPlayerProgressUseCase forwards
 * getPlayerProgress. Both emit PlayerProgress, so callers pick the source by choosing which use
 * case they inject.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetMediaPlayerExactProgressUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun getMediaPlayerExactProgress(): Flow<PlayerProgress> {
        return mediaPlayer.getExactPlayerProgress()
    }
}
