/*
 * Exposes the player's current index as a flow, returned directly from MediaPlayer.getCurrentIndex
 * with no mapping or filtering.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetCurrentPlayingIndexUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun getCurrentPlayingIndex(): Flow<Int> {
        return mediaPlayer.getCurrentIndex()
    }
}
