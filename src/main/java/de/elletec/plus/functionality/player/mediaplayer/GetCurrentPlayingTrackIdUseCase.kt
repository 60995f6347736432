/*
 * Reduces the player's current-track flow to plain string ids.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetCurrentPlayingTrackIdUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun getCurrentPlayingTrackId(): Flow<String?> {
        // it?.value passes a null track on as a null id instead of throwing.
        return mediaPlayer.getCurrentTrackId().map { it?.value }
    }
}
