/*
 * Forwards MediaPlayer.getShuffleMode as a Flow<Boolean>, adding no mapping, default value or
 * filtering of repeated emissions.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetCurrentShuffleModeUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun getCurrentShuffleMode(): Flow<Boolean> {
        return mediaPlayer.getShuffleMode()
    }
}
